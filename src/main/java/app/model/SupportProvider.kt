/*
 * Gson-mapped provider id with a private list of scans of any type.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SupportProvider(
    @SerializedName("provider_id") val providerId: Int = 0,
    @SerializedName("scans") private val scans: List<Any> = ArrayList()
)
