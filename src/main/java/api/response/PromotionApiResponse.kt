/*
 * Gson target for coupon pages: available and past Coupon lists that default to empty, a nullable
 * next_cursor string, and an enable_coupon_promotion flag that defaults to false.
 */
package api.response

import app.model.Coupon
import com.google.gson.annotations.SerializedName

data class PromotionApiResponse(
        @SerializedName("available_data") val availableList: List<Coupon> = listOf(),
        @SerializedName("past_data") val pastList: List<Coupon> = listOf(),
        @SerializedName("next_cursor") val nextCursor: String? = null,
        @SerializedName("enable_coupon_promotion") val enableCouponPromotion: Boolean = false
)
