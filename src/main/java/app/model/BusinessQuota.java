/*
 * Holds a business allowance plan's trip limit, remaining trip quota and discount, read from JSON
 * by Gson and exposed through getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class BusinessQuota {
    @SerializedName("allowance_plan_id")
    private String allowancePlanId;
    /**
     * The limit type and value stay the raw integers from the JSON; this class gives them no
     * meaning or range.
     */
    @SerializedName("times_limit_type")
    private int timesLimitType;
    @SerializedName("times_limit_value")
    private int timesLimitValue;
    @SerializedName("trip_times_remaining_quota")
    private int tripTimesRemainingQuota;
    /**
     * The discount arrives as two separate numbers, an integer percentage and a double value, and
     * this class relates neither to the other.
     */
    @SerializedName("discount_percentage")
    private int discountPercentage;
    @SerializedName("discount_value")
    private double discountValue;

    public final int getDiscountPercentage() {
        return discountPercentage;
    }

    public final double getDiscountValue() {
        return discountValue;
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
}
