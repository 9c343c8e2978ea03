/*
 * Describes the user's corporate membership as Gson reads it from the profile's corporate object:
 * the company, VIP and basic flags, a discount as percentage and value, a trip limit with
 * remaining quota, the corporate id and the company invoice settings. Every field is private and
 * has only a getter, so an instance changes only when Gson fills it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class CorporateAccount {
    @SerializedName("company")
    private String company;
    @SerializedName("email")
    private String email;
    /**
     * Gson sets these booleans only when their keys are present; a missing is_vip or is_basic
     * reads as false.
     */
    @SerializedName("is_vip")
    private boolean isVip;
    @SerializedName("is_basic")
    private boolean isBasic;
    @SerializedName("discount_percentage")
    private int discountPercentage;
    @SerializedName("discount_value")
    private double discountValue;
    /**
     * Same limit keys as in BusinessQuota, kept here as raw integers without interpretation.
     */
    @SerializedName("times_limit_type")
    private int timesLimitType;
    @SerializedName("times_limit_value")
    private int timesLimitValue;
    @SerializedName("trip_times_remaining_quota")
    private int tripTimesRemainingQuota;

    public final String getCompany() {
        return company;
    }

    public final int getDiscountPercentage() {
        return discountPercentage;
    }

    public final double getDiscountValue() {
        return discountValue;
    }

    public final String getEmail() {
        return email;
    }

    public final int getTimesLimitType() {
        return timesLimitType;
    }

    public final int getTimesLimitValue() {
        return timesLimitValue;
    }

    public final int getTripTimesRemainingQuota() {
        return tripTimesRemainingQuota;
    }

    public final boolean isBasic() {
        return isBasic;
    }

    public final boolean isVip() {
        return isVip;
    }

    // Added for the auth part: the profile check compares it with the token's corporate_id.
    @SerializedName("id")
    private String id;

    public final String getId() {
        return id;
    }

    // Added for the payment part: the company invoice the payment settings show (title, tax id,
    // carrier or printed).
    @SerializedName("invoice_title")
    private String title;
    /**
     * The invoice fields sit under invoice_ keys in the JSON but are exposed through shorter
     * getter names such as getUbn and hasCarrier.
     */
    @SerializedName("invoice_ubn")
    private String ubn;
    @SerializedName("invoice_has_carrier")
    private boolean hasCarrier;
    @SerializedName("invoice_printed")
    private boolean printed;

    public final String getTitle() {
        return title;
    }

    public final String getUbn() {
        return ubn;
    }

    /**
     * Named without the is prefix; like printed, it reads false when its key is absent.
     */
    public final boolean hasCarrier() {
        return hasCarrier;
    }

    public final boolean isPrinted() {
        return printed;
    }
}
