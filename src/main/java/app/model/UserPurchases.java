package app.model;

import bh.SerializedName;

/**
 * Both nested objects may be null when never set.
 */
public final class UserPurchases {
    @SerializedName("user_gov_addi_purchases")
    private Coupon2 userGovAddiPurchases;
    @SerializedName("businesses")
    private BusinessQuota businesses;

    public final BusinessQuota getBusinesses() {
        return businesses;
    }

    public final Coupon2 getUserGovAddiPurchases() {
        return userGovAddiPurchases;
    }
}
