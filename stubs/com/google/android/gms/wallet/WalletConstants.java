// Stand-in for Google Pay's com.google.android.gms.wallet.WalletConstants (play-services-wallet, not served):
// only the constants the card SDK (tech.velreto.tpdirect) reads.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;
    public static final int TOTAL_PRICE_STATUS_NOT_CURRENTLY_KNOWN = 1;
    public static final int TOTAL_PRICE_STATUS_ESTIMATED = 2;
    public static final int TOTAL_PRICE_STATUS_FINAL = 3;

    private WalletConstants() {
    }
}
