// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentData (play-services-wallet, not served):
// the payment data JSON a Google Pay sheet returns.
package com.google.android.gms.wallet;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public String toJson() {
        return json;
    }
}
