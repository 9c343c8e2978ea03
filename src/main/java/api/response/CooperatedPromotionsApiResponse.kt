/*
 * Gson maps JSON keys onto available and past CooperatedCoupon lists plus a nullable next_cursor
 * string; both lists default to empty.
 */
package api.response

import app.model.CooperatedCoupon
import com.google.gson.annotations.SerializedName

data class CooperatedPromotionsApiResponse(
    @SerializedName("available_data") val availableList: List<CooperatedCoupon> = listOf(),
    @SerializedName("past_data") val pastList: List<CooperatedCoupon> = listOf(),
    @SerializedName("next_cursor") val nextCursor: String? = null
)
