// Stand-in for the Samsung Pay SDK's com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager (no registry serves it):
// Samsung Pay is not supported on this machine, so an in-app payment fails at once with
// ERROR_DEVICE_NOT_SAMSUNG (-350) and nothing is charged.
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;

public class PaymentManager {

    public PaymentManager(Context context, PartnerInfo partnerInfo) {
    }

    public void startInAppPay(PaymentInfo paymentInfo, TransactionInfoListener listener) {
        listener.onFailure(-350, new Bundle());
    }

    public void updateAmount(PaymentInfo.Amount amount) {
    }

    public interface TransactionInfoListener {
        void onAddressUpdated(PaymentInfo paymentInfo);

        void onCardInfoUpdated(CardInfo cardInfo);

        void onSuccess(PaymentInfo paymentInfo, String paymentCredential, Bundle extraPaymentData);

        void onFailure(int errorCode, Bundle errorData);
    }
}
