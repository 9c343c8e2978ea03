/*
 * Gson target with a required userPassId and a nullable payment_line_pay_url read into linePayUrl;
 * neither has a default.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class PurchaseTravelPassApiResponse (
            @SerializedName("user_pass_id") val userPassId: String,
            @SerializedName("payment_line_pay_url") val linePayUrl: String?
)
