/*
 * Gson target carrying an email string and an integer status, both defaulted.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class PromotionVeriApiResponse(
        @SerializedName("email") val email: String = "",
        @SerializedName("status") val status: Int = 0
)
