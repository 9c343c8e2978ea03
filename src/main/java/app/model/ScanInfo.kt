/*
 * Holds scan details parsed from JSON. Absent keys fall back to an empty ref, no face step, one
 * side and empty lists.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ScanInfo(
  @SerializedName("scan_ref") val scanRef: String = "",
  @SerializedName("need_face") val needFace: Boolean = false,
  @SerializedName("side_number") val sideNumber: Int = 1,
  @SerializedName("scan_urls") val documentUrls: MutableList<String> = ArrayList(),
  @SerializedName("face_urls") val faceUrls: MutableList<String> = ArrayList()
)
