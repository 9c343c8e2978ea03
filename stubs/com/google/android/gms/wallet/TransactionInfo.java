// Stand-in for Google Pay's com.google.android.gms.wallet.TransactionInfo (play-services-wallet, not served):
// the amount, its status and currency a payment request carries.
package com.google.android.gms.wallet;

public final class TransactionInfo {
    private String totalPrice;
    private int totalPriceStatus;
    private String currencyCode;

    public String getTotalPrice() {
        return totalPrice;
    }

    public int getTotalPriceStatus() {
        return totalPriceStatus;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
