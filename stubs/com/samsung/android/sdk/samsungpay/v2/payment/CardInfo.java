// Stand-in for the Samsung Pay SDK's com.samsung.android.sdk.samsungpay.v2.payment.CardInfo (no registry serves it):
// the card chosen on the payment sheet; nothing reads its members.
package com.samsung.android.sdk.samsungpay.v2.payment;

public class CardInfo {
}
