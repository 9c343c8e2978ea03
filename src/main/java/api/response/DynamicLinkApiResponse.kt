/*
 * Gson target holding the deep_link string, an empty string by default.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class DynamicLinkApiResponse(
    @SerializedName("deep_link") val deepLink: String = "")
