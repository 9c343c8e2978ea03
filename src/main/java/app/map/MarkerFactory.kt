/*
 * Builds one Google Maps marker per call from the object last given to setData, picking position,
 * icon, anchor, z-index and visibility by the current markerType. Callers set markerType (Scooter
 * by default) and the data, then call createMarker. If the data is not the class that branch
 * expects (Scooter, Place, MapFeature, PointOfInterest or NaviDirectionInfo), nothing is added and
 * null is returned. Icons come from the CameraController, and several fixed descriptors are built
 * once and cached in its spareIcon fields for reuse. Most branches tag the marker with a
 * ValueHolder wrapping the source object.
 */
package app.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.location.MapFeature
import app.location.ValueHolder
import app.model.PointOfInterest
import app.model.Place
import app.model.Scooter
import com.galmetia.goshare.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class MarkerFactory(val map: GoogleMap, val markerIconHelper: CameraController) {
    /**
     * Read when createMarker runs, so one factory can make different kinds of markers by changing
     * this between calls.
     */
    var markerType: MarkerType = MarkerType.Scooter
    /**
     * Held as Any and type-checked in each branch; it stays set after createMarker, so calling
     * again without setData adds another marker at the same spot.
     */
    private var markerData: Any? = null
    /**
     * Only the Station branch reads this; Scooter markers are always added hidden and
     * NavigationDestination markers always shown.
     */
    var visible = true

    fun setData(data: Any) {
        markerData = data
    }

    /**
     * Returns the marker already added to the map, or null when the data is unset, of the wrong
     * class, or filtered out by the branch, such as a MapFeature with no position.
     */
    fun createMarker(): Marker? {
        var marker: Marker? = null

        when (markerType) {
            MarkerType.Scooter -> {
                markerData?.let {
                    if (it is Scooter) {
                        val markerOptions = MarkerOptions()
                        markerOptions.position(LatLng(it.lat, it.lng))
                        marker = map.addMarker(markerOptions)
                        // serviceType 1 splits on model code: 401 gets the plain pin, other models
                        // the dots pin; 2 gets the VIP pin and any other value the plain pin.
                        // Example: serviceType 1 with model 300 gives scooterDotsPinIcon.
                        if (it.serviceType == 1) {
                            if (it.getModelCode() == 401) {
                                marker?.setIcon(markerIconHelper.scooterPinIcon())
                            }
                            else {
                                marker?.setIcon(markerIconHelper.scooterDotsPinIcon())
                            }
                        } else if (it.serviceType == 2) {
                            marker?.setIcon(markerIconHelper.scooterVipPinIcon())
                        } else {
                            marker?.setIcon(markerIconHelper.scooterPinIcon())
                        }
                        marker?.setZIndex(0.5f)
                        marker?.setTag(ValueHolder(it))
                        // Added hidden whatever visible holds, so it stays off screen until
                        // something calls setVisible(true) on it.
                        marker?.setVisible(false)
                    }
                }
            }
            MarkerType.Station -> {
                markerData?.let {
                    if (it is Place) {
                        val markerOptions = MarkerOptions()
                        markerOptions.position(LatLng(it.lat, it.lng))
                        markerOptions.icon(markerIconHelper.gostationIcon(false))
                        markerOptions.zIndex(0.5f)
                        // Anchor 0.5, 0.5 centres the icon on the station coordinates instead of
                        // the default bottom-centre point.
                        markerOptions.anchor(0.5f, 0.5f)
                        marker = map.addMarker(markerOptions)
                        marker?.setTag(ValueHolder(it))
                        // Applied after adding, so with visible false the station is on the map
                        // but not drawn.
                        marker?.setVisible(visible)
                    }
                }
            }
            MarkerType.Dots -> {
                markerData?.let {
                    if (it is MapFeature) {
                        val latlng = it.position
                        if (latlng != null) {
                            val markerOptions = MarkerOptions()
                            markerOptions.position(latlng)
                            // Only types 1, 2 and 3 produce a marker; any other type, or a null
                            // position, leaves marker null. The two stand icons get z-index 0.9 so
                            // they draw above type 3 stops at 0.7.
                            when (it.type) {
                                1 -> {
                                    markerOptions.icon(markerIconHelper.mixStand(false))
                                    markerOptions.zIndex(0.9f)
                                    marker = map.addMarker(markerOptions)
                                    marker?.setTag(ValueHolder(it))
                                }
                                2 -> {
                                    markerOptions.icon(markerIconHelper.anniversaryStand(false))
                                    markerOptions.zIndex(0.9f)
                                    marker = map.addMarker(markerOptions)
                                    marker?.setTag(ValueHolder(it))
                                }
                                3 -> {
                                    markerOptions.icon(markerIconHelper.dotsStop(false))
                                    markerOptions.zIndex(0.7f)
                                    marker = map.addMarker(markerOptions)
                                    marker?.setTag(ValueHolder(it))
                                }
                            }
                        }
                    }
                }
            }
            MarkerType.StopOnly -> {
                markerData?.let {
                    if (it is MapFeature) {
                        val latlng = it.position
                        // The complement of the Dots branch: only types other than 1, 2 and 3 get
                        // the alternate stop icon, so a positioned feature is marked by exactly
                        // one of the two branches.
                        if (it.type != 1 &&
                            it.type != 2 &&
                            it.type != 3) {
                            if (latlng != null) {
                                val markerOptions = MarkerOptions()
                                markerOptions.position(latlng)
                                markerOptions.icon(markerIconHelper.dotsStopAlt(false))
                                markerOptions.zIndex(0.7f)
                                marker = map.addMarker(markerOptions)
                                marker?.setTag(ValueHolder(it))
                            }
                        }
                    }
                }
            }
            MarkerType.TempNoParking -> {
                markerData?.let {
                    if (it is MapFeature) {
                        val latlng = it.position
                        latlng?.let {
                            val markerOptions = MarkerOptions()
                            markerOptions.position(it)
                            // The labelled icon is built on first use and stored in spareIconB, so
                            // all temporary no-parking markers share one descriptor; no tag is
                            // set, so these markers carry no data object.
                            if (markerIconHelper.spareIconB == null) {
                                markerIconHelper.spareIconB = markerIconHelper.createLabeledIcon(
                                    R.drawable.poi_no_parking,
                                    R.color.ruby_red,
                                    markerIconHelper.context.getString(R.string.poi_temp_no_parking)
                                )
                            }
                            markerOptions.icon(markerIconHelper.spareIconB)
                            markerOptions.anchor(0.5f, 0.5f)
                            markerOptions.zIndex(0.5f)
                            marker = map.addMarker(markerOptions)
                        }
                    }
                }
            }
            MarkerType.Warning -> {
                markerData?.let {
                    if (it is MapFeature) {
                        val latlng = it.position
                        latlng?.let {
                            val markerOptions = MarkerOptions()
                            markerOptions.position(it)
                            // Same lazy cache as TempNoParking, kept in spareIconC with the
                            // warning drawable, grey colour and text.
                            if (markerIconHelper.spareIconC == null) {
                                markerIconHelper.spareIconC = markerIconHelper.createLabeledIcon(
                                    R.drawable.poi_aware_parking,
                                    R.color.dark_gray,
                                    markerIconHelper.context.getString(R.string.poi_warning_parking)
                                )
                            }
                            markerOptions.icon(markerIconHelper.spareIconC)
                            markerOptions.anchor(0.5f, 0.5f)
                            markerOptions.zIndex(0.5f)
                            marker = map.addMarker(markerOptions)
                        }
                    }
                }
            }
            MarkerType.POI -> {
                markerData?.let {
                    if (it is PointOfInterest) {
                        val markerOptions = MarkerOptions()
                        markerOptions.position(LatLng(it.latitude, it.longitude))
                        // Both placeholder descriptors are loaded once into spareIconD and
                        // spareIconE; this marker uses the small one.
                        if (markerIconHelper.spareIconD == null) {
                            markerIconHelper.spareIconD = BitmapDescriptorFactory.fromResource(R.drawable.event_poi_placeholder_large)
                        }
                        if (markerIconHelper.spareIconE == null) {
                            markerIconHelper.spareIconE = BitmapDescriptorFactory.fromResource(R.drawable.event_poi_placeholder_small)
                        }
                        markerOptions.icon(markerIconHelper.spareIconE)
                        markerOptions.zIndex(0.6f)
                        // Anchor 0.5, 1.0 puts the bottom centre of the icon on the point.
                        markerOptions.anchor(0.5f, 1.0f)
                        marker = map.addMarker(markerOptions)
                        marker?.setTag(ValueHolder(it))
                        // Setting z-index after adding overrides the 0.6 from the options, so POI
                        // markers end at 1.
                        marker?.setZIndex(1f)
                    }
                }
            }
            MarkerType.NavigationDestination -> {
                markerData?.let {
                    if (it is Scooter) {
                        val markerOptions = MarkerOptions()
                        markerOptions.position(LatLng(it.lat, it.lng))
                        markerOptions.anchor(0.5f, 0.5f)
                        markerOptions.zIndex(1.0f)
                        marker = map.addMarker(markerOptions)

                        // Same serviceType split as the Scooter branch, except model 401 and the
                        // fallback use the scooter_location image cached in spareIconA instead of
                        // the pin icon.
                        if (it.serviceType == 1) {
                            if (it.getModelCode() == 401) {
                                marker?.let { m ->
                                    if (markerIconHelper.spareIconA == null) {
                                        markerIconHelper.spareIconA = BitmapDescriptorFactory.fromResource(R.drawable.scooter_location)
                                    }
                                    m.setIcon(markerIconHelper.spareIconA)
                                }
                            } else {
                                marker?.setIcon(markerIconHelper.scooterDotsPinIcon())
                            }
                        } else if (it.serviceType == 2) {
                            marker?.setIcon(markerIconHelper.scooterVipPinIcon())
                        } else {
                            marker?.let { m ->
                                if (markerIconHelper.spareIconA == null) {
                                    markerIconHelper.spareIconA = BitmapDescriptorFactory.fromResource(R.drawable.scooter_location)
                                }
                                m.setIcon(markerIconHelper.spareIconA)
                            }
                        }
                        marker?.setTag(ValueHolder(it))
                        // Unlike Scooter markers, the destination is shown at once.
                        marker?.setVisible(true)
                    }
                }
            }
            MarkerType.NaviDirectionInfo -> {
                markerData?.let {
                    if (it is NaviDirectionInfo) {
                        val markerOptions = MarkerOptions()
                        markerOptions.position(LatLng(it.location.latitude, it.location.longitude))
                        //create bitmap
                        val fc = markerIconHelper.textPaint.measureText(it.duration)
                        val c = Bitmap.Config.ARGB_8888
                        val resources = markerIconHelper.context.resources
                        val i = resources.getDimensionPixelSize(R.dimen.map_marker_direction_info_width) + fc.toInt()
                        val j = resources.getDimensionPixelSize(R.dimen.map_marker_direction_info_height)
                        // The bitmap is twice the label height and the label fills only the top
                        // half, so under the default bottom-centre anchor the label sits one label
                        // height above the location.
                        val bitmap = Bitmap.createBitmap(i, j + j, c)
                        val iconbitmap = BitmapFactory.decodeResource(resources, R.drawable.walk)
                        val canvas = Canvas(bitmap)
                        // Corner radii equal to the full height round the label's ends; the walk
                        // icon is drawn unscaled at the top-left and the text starts right after
                        // its width.
                        canvas.drawRoundRect(RectF(0.0f, 0.0f, i.toFloat(), j.toFloat()), j.toFloat(), j.toFloat(), markerIconHelper.mediumGrayPaint)
                        canvas.drawBitmap(iconbitmap, 0.0f, 0.0f, null as Paint?)
                        // The baseline sits at 7/10 of the label height in integer math, e.g. j =
                        // 45 gives 315 / 10 = 31 px.
                        canvas.drawText(it.duration, iconbitmap.width.toFloat(), (j * 7 / 10).toFloat(), markerIconHelper.textPaint)

                        // A new descriptor is made from the bitmap on every call, and no tag is
                        // set on this marker.
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        markerOptions.zIndex(1.0f)
                        marker = map.addMarker(markerOptions)
                    }
                }
            }
            else -> {
            }
        }

        return marker
    }
}
