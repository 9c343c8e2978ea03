/*
 * Gson target pairing a TravelPassReceipt list under data, empty by default, with a nullable
 * next_cursor string.
 */
package api.response

import app.model.TravelPassReceipt
import com.google.gson.annotations.SerializedName

data class TravelPassApiResponse(
        @SerializedName("data") val data: List<TravelPassReceipt> = listOf(),
        @SerializedName("next_cursor") val nextCursor: String? = null
)
