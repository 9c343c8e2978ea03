/*
 * Gson-mapped travel pass purchase, holding its validity window, the amounts charged and refunded
 * as both price and points, the paying card, and the usage limits with their overage rates.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TravelPassDetail(
    @SerializedName("user_pass_id") var userPassId: String? = null,
    @SerializedName("title") var title: String,
    @SerializedName("valid_from") var validFrom: Long = 0,
    @SerializedName("valid_to") var validTo: Long = 0,
    @SerializedName("subtotal") var subtotal: Int = 0,
    @SerializedName("charge_price") var chargePrice: Int = 0,
    @SerializedName("charge_point") var chargePoint: Int = 0,
    @SerializedName("refund_price") var refundPrice: Int = 0,
    @SerializedName("refund_point") var refundPoint: Int = 0,
    @SerializedName("card_type") var cardType: Int? = null,
    @SerializedName("card_last_four") var cardLastFour: String? = null,
    @SerializedName("pass_unit") var passUnit: Int = 0,
    @SerializedName("pass_unit_value") var passUnitValue: Int = 0,
    @SerializedName("max_mileage") var maxMileage: Double = 0.0,
    @SerializedName("over_time_rate") var overTimeRate: Double = 0.0,
    @SerializedName("over_mileage_rate") var overMileageRate: Double = 0.0
)
