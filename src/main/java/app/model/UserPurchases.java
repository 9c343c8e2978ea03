/*
 * Groups two nested answers read by Gson, a Coupon2 and a BusinessQuota; either is null when its
 * key is missing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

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
