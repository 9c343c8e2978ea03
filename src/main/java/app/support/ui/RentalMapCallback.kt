/*
 * Sets up a ready map to show a rental's route as two pins. It reads the start and end points from
 * the MapView's tag, which must be a list with the start first and the end second. It places the
 * start bitmap held in the Ref and the end bitmap as centred markers. It then fits the camera
 * around both points with extra latitude margin and caps the zoom at 16. It also turns off the
 * toolbar and compass, and moves the watermark view.
 */
package app.support.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.RemoteException
import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class RentalMapCallback(
    val context: Context,
    val mapView: MapView,
    val startIcon: Ref.ObjectRef<Bitmap>,
    val endIcon: Bitmap,
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        MapsInitializer.initialize(context)
        // Each RemoteException from the map settings is rethrown as an unchecked
        // RuntimeRemoteException.
        try {
            googleMap.uiSettings.setMapToolbarEnabled(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            googleMap.uiSettings.setCompassEnabled(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Move the Google watermark to the bottom-start corner
        val view = mapView.findViewWithTag<View>("GoogleWatermark")
        // This needs a view tagged GoogleWatermark whose parent is a RelativeLayout; otherwise the
        // lookup or the cast throws.
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        layoutParams.run {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
            // A value of 0 clears the top and end rules, so they cannot pull against the bottom
            // and start rules.
            addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            bottomMargin = 0
            leftMargin = 0
            // Width and height are raw pixels, not density-scaled.
            width = 120
            height = 40
        }
        view.layoutParams = layoutParams

        // The unchecked cast, together with indexes 0 and 1, requires a tag of at least two points
        // set before getMapAsync.
        val pointList = mapView.tag as List<LatLng>
        val builder = LatLngBounds.Builder()
        pointList.let { points ->
            builder.include(points[0])
            builder.include(points[1])

            val startMarkerOptions = MarkerOptions().apply {
                position(points[0])
                icon(BitmapDescriptorFactory.fromBitmap(startIcon.element))
                // Anchoring at 0.5, 0.5 centres each bitmap on its point, not its bottom edge.
                anchor(0.50f, 0.50f)
            }
            googleMap.addMarker(startMarkerOptions)

            val endMarkerOptions = MarkerOptions().apply {
                position(points[1])
                icon(BitmapDescriptorFactory.fromBitmap(endIcon))
                anchor(0.50f, 0.50f)
            }
            googleMap.addMarker(endMarkerOptions)

            // Widen the bounds by a tenth of the latitude span so both pins stay in view
            val deltaX = points[0].latitude - points[1].latitude
            // For example, a start latitude of 25.05 and an end latitude of 25.00 give deltaX 0.05
            // and offset 0.005. The bounds then reach 25.055 and 24.995. Equal latitudes give an
            // offset of 0, so no margin is added.
            val offset = abs(deltaX / 10)

            // Whichever point lies farther north is pushed north, and the other is pushed south.
            if (deltaX >= 0) {
                val point1 = LatLng(points[0].latitude + offset, points[0].longitude)
                builder.include(point1)

                val point2 = LatLng(points[1].latitude - offset, points[1].longitude)
                builder.include(point2)
            } else {
                val point1 = LatLng(points[1].latitude + offset, points[1].longitude)
                builder.include(point1)

                val point2 = LatLng(points[0].latitude - offset, points[0].longitude)
                builder.include(point2)
            }

            val bounds = builder.build()
            // The second argument of newLatLngBounds is edge padding in pixels, so the fit uses no
            // padding.
            val zoom = 0
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, zoom)
            googleMap.moveCamera(cameraUpdate)
            // Points very close together, or identical, would zoom far in, so the zoom is clamped
            // to 16 while keeping the same centre.
            if (googleMap.cameraPosition.zoom > 16f) {
                val zoomUpdate = CameraUpdateFactory.newLatLngZoom(googleMap.cameraPosition.target, 16f)
                googleMap.moveCamera(zoomUpdate)
            }
            try {
                googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }
}
