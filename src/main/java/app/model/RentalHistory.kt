/*
 * Holds one past rental as Gson reads it from JSON: trip times and coordinates, scooter
 * identifiers, pricing with its discounts and refunds, payment details and any user pass tied to
 * the trip. It has no logic of its own, and callers read the fields directly. Every constructor
 * parameter has a default, so Kotlin emits a no-argument constructor. Gson therefore starts from
 * those defaults and overwrites only the keys present in the payload.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RentalHistory(
    @SerializedName("id") var id: String? = null,
    @SerializedName("scooter_id") var scooterId: String? = null,
    @SerializedName("plate") var plate: String? = null,

    @SerializedName("trip_start_time") var startTime: Long = 0,
    @SerializedName("trip_end_time") var endTime: Long = 0,
    @SerializedName("trip_pause_time") val pauseTimeInSec: Long = 0,

    @SerializedName("distance") var distance: Double = 0.toDouble(),
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("price") var price: Double = 0.toDouble(),
    @SerializedName("payment_result") var paymentResult: Int = 0,
    @SerializedName("payment_card_type") var paymentCardType: Int = 0,
    @SerializedName("payment_card_last_four_code") var paymentCardLastFourCode: String? = null,

    @SerializedName("trip_start_lat") var startLatitude: Double = 0.toDouble(),
    @SerializedName("trip_start_lng") var startLongitude: Double = 0.toDouble(),
    @SerializedName("trip_end_lat") var endLatitude: Double = 0.toDouble(),
    @SerializedName("trip_end_lng") var endLongitude: Double = 0.toDouble(),

    @SerializedName("subtotal") var subtotal: Double = 0.toDouble(),

    @SerializedName("discount") var discount: Double = 0.toDouble(),

    @SerializedName("coupon_title") var couponTitle: String? = null,

    @SerializedName("scooter_model_code") var scooterModelCode: Int = 0,

    @SerializedName("refund_coupon_title") var refundCouponTitle: String? = null,
    @SerializedName("refund_payment_price") var refundPaymentPrice: Double = 0.toDouble(),

    @SerializedName("plan_id") var planId: Int = 0,

    @SerializedName("payment_method") var paymentMethod: Int = 0,
    @SerializedName("payment_line_pay_url") var paymentLinePayUrl: String? = null,
    @SerializedName("service_type") var serviceType: Int = 0,
    @SerializedName("corporate_type") var corporateType: Int = 0,
    @SerializedName("allowance") var allowance: Double = 0.toDouble(),
    @SerializedName("company") var company: String? = null,
    @SerializedName("scooter_color_code") var scooterColorCode: Int = 0,
    @SerializedName("mercury_discount") var mercuryDiscount: Double = 0.toDouble(),
    @SerializedName("mercury_type") var mercuryType: Int = -1,
    @SerializedName("rental_photo_state") var rentalPhotoState: Int = 0,
    @SerializedName("battery_swap_count") var batterySwapCount: Int = 0,
    @SerializedName("lbs_discount") var lbsDiscount: Double = 0.toDouble(),
    @SerializedName("gov_addi_purchase_discount") var addOnDiscount: Double = 0.toDouble(),
    @SerializedName("refund") var refund: Double = 0.toDouble(),
    @SerializedName("points_discount") var pointsDiscount: Double = 0.toDouble(),
    @SerializedName("refund_payment_points") var refundPaymentPoints: Double = 0.toDouble(),

    @SerializedName("user_pass_id") var userPassId: String? = null,
    @SerializedName("user_pass_valid_from") var passValidFrom: Long = 0,
    @SerializedName("user_pass_valid_to") var passValidTo: Long = 0,
    @SerializedName("user_pass_max_mileage") var passMaxMileage: Double = 0.toDouble(),
    @SerializedName("user_pass_accumulate_mileage") var passAccumulateMileage: Double = 0.toDouble(),
    @SerializedName("user_pass_overtime") var passOvertime: Int = 0
)
