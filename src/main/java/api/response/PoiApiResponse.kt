/*
 * Gson target with a nullable PointOfInterest list under data and a data_size count that defaults
 * to 0.
 */
package api.response

import app.model.PointOfInterest
import com.google.gson.annotations.SerializedName

data class PoiApiResponse (
        @SerializedName("data") val pointOfInterests: List<PointOfInterest>? = null,
        @SerializedName("data_size") val dataSize: Int = 0)
