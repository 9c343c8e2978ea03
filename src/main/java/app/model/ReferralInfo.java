/*
 * Holds the user's referral code and the dynamic_link string read by Gson, each with a getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class ReferralInfo {
    @SerializedName("referral_code")
    private String referralCode;
    @SerializedName("dynamic_link")
    private String dynamicLink;

    public final String getDynamicLink() {
        return dynamicLink;
    }

    public final String getReferralCode() {
        return referralCode;
    }
}
