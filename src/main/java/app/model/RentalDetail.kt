/*
 * Describes one rental record as Gson reads it from or writes it to JSON. Each constructor
 * property is bound to a JSON key by its @SerializedName annotation, so the key, not the Kotlin
 * name, sets the wire format. The class only holds data and has no logic of its own.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RentalDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("scooter_id")
    val scooter_id: String,
    @SerializedName("plate")
    val plate: String,
    @SerializedName("scooter_model_code")
    val scooterModelCode: Int,
    @SerializedName("trip_start_time")
    val tripStartTime: Long,
    @SerializedName("trip_end_time")
    val tripEndTime: Long,
    @SerializedName("trip_start_lng")
    val tripStartLng: Double,
    @SerializedName("trip_start_lat")
    val tripStartLat: Double,
    @SerializedName("trip_end_lng")
    val tripEndLng: Double,
    @SerializedName("trip_end_lat")
    val tripEndLat: Double,
    @SerializedName("distance")
    val distance: Double,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("subtotal")
    val subtotal: Double,
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("points_discount")
    val points_discount: Double,
    @SerializedName("refund")
    val refund: Double,
    @SerializedName("coupon_title")
    val coupon_title: String,
    @SerializedName("payment_method")
    val payment_method: Int,
    @SerializedName("payment_result")
    val payment_result: Int,
    @SerializedName("payment_card_type")
    val payment_card_type: Int,
    @SerializedName("payment_card_last_four_code")
    val payment_card_last_four_code: String,
    // line pay only
    @SerializedName("payment_line_pay_url")
    val payment_line_pay_url: String,
    @SerializedName("plan_id")
    val plan_id: Int,
    @SerializedName("membership_type")
    val membership_type: Int,
    @SerializedName("refund_payment_price")
    val refund_payment_price: Double,
    @SerializedName("refund_payment_points")
    val refund_payment_points: Double,
    @SerializedName("company")
    val company: String,
    @SerializedName("allowance")
    val allowance: Double,
    @SerializedName("corporate_type")
    val corporate_type: Int,
    @SerializedName("scooter_color_code")
    val scooter_color_code: Int,
    @SerializedName("service_type")
    val service_type: Int,
    @SerializedName("mercury_discount")
    val mercury_discount: Double,
    @SerializedName("mercury_type")
    val mercury_type: Int,
    @SerializedName("rental_photo_state")   // 租賃照片狀態
    val rental_photo_state: Int,
    @SerializedName("subscription_discount") // 租賃加入 Google Subscription 費用
    val subscription_discount: Double,
    @SerializedName("battery_swap_count") // 租賃後換電池數量
    val battery_swap_count: Int,
    @SerializedName("lbs_discount")
    val lbs_discount: Double,
    @SerializedName("gov_addi_purchase_discount")
    val gov_addi_purchase_discount: Double,
    @SerializedName("user_pass_id")
    val userPassId: String?,
    @SerializedName("user_pass_valid_from")
    val passValidFrom: Long,
    @SerializedName("user_pass_valid_to")
    val passValidTo: Long,
    @SerializedName("user_pass_max_mileage")
    val passMaxMileage: Double,
    @SerializedName("user_pass_accumulate_mileage")
    val passAccumulateMileage: Double,
    @SerializedName("user_pass_overtime")
    val passOvertime: Int
)
