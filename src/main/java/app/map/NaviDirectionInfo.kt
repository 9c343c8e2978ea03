/*
 * Pairs a map location with the duration text drawn on its marker.
 */
package app.map

import android.location.Location

data class NaviDirectionInfo (
    val location: Location,
    val duration: String
)
