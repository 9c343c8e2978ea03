/*
 * Holds a purchase read by Gson: an id, a validity window, a discount value and the plan id it
 * belongs to.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class Coupon2 {
    @SerializedName("id")
    private String id;
    /**
     * validFrom and validTo are longs taken as sent; this class neither checks that one precedes
     * the other nor converts their units.
     */
    @SerializedName("valid_from")
    private long validFrom;
    @SerializedName("valid_to")
    private long validTo;
    @SerializedName("discount_value")
    private long discountValue;

    public final long getDiscountValue() {
        return discountValue;
    }

    public final long getValidFrom() {
        return validFrom;
    }

    public final long getValidTo() {
        return validTo;
    }

    /** The add-on plan this purchase belongs to (the map's business ride dialog shows it). */
    @SerializedName("plan_id")
    private long planId;

    public final long getPlanId() {
        return planId;
    }
}
