/*
 * Gson model of a map point with its name, address, icon URLs, link and coordinates.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON leave null text, launch mode 0 and coordinates 0.0.
 */
data class PointOfInterest(
    @SerializedName("id") var identifier: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("subtitle") var subtitle: String? = null,
    @SerializedName("icon_img_url") var smallIconUrl: String? = null,
    @SerializedName("clicked_icon_img_url") var largeIconUrl: String? = null,
    @SerializedName("web_url") var link: String? = null,
    @SerializedName("url_launch_mode") var linkLaunchMode: Int = 0,
    @SerializedName("lat") var latitude: Double = 0.toDouble(),
    @SerializedName("lng") var longitude: Double = 0.toDouble()
)
