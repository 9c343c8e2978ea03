// Stand-in for the Samsung Pay SDK's com.samsung.android.sdk.samsungpay.v2.SpaySdk (no registry serves it):
// only the service type and card brands the card SDK (tech.velreto.tpdirect) names.
package com.samsung.android.sdk.samsungpay.v2;

public abstract class SpaySdk {
    public enum ServiceType {
        INAPP_PAYMENT
    }

    public enum Brand {
        AMERICANEXPRESS,
        MASTERCARD,
        VISA,
        UNKNOWN_CARD
    }
}
