/*
 * Gson model of an id and a payment URL, both null when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UploadPrime (
    @SerializedName("id") private val id: String? = null,
    @SerializedName("payment_url") val paymentUrl: String? = null
)
