/*
 * Moves a map's camera and converts positions through screen pixels. animateTo pans to a point,
 * screenOffsetLatLng shifts a point down on screen, and zoomToAndRestore runs that shift under a
 * temporary zoom and then puts the camera back. With a null map, animateTo does nothing and
 * screenOffsetLatLng returns its input.
 */
package app.map;

import android.graphics.Point;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraHelper {
    /**
     * May be null; zoomToAndRestore reads it without a check, so it needs a non-null map.
     */
    public final GoogleMap delegate;

    public CameraHelper(GoogleMap delegate) {
        this.delegate = delegate;
    }

    public final void animateTo(LatLng latLng) {
        GoogleMap googleMap = this.delegate;
        // Returning first means a null latLng is only rejected when a map is present.
        if (googleMap == null) {
            return;
        }
        if (latLng == null) {
            throw new NullPointerException("latLng must not be null");
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
        googleMap.animateCamera(cameraUpdate, 300, new NoOpCameraListener());
    }

    // Projects the position to the screen, shifts it down by the given pixels and projects it back.
    public final LatLng screenOffsetLatLng(LatLng latLng, int n) {
        GoogleMap googleMap = this.delegate;
        if (googleMap == null) {
            return latLng;
        }
        Projection projection = googleMap.getProjection();
        Preconditions.checkNotNull(latLng);
        Point point = projection.toScreenLocation(latLng);
        // Screen y grows downward, so a positive n moves the point lower: (540, 900) with n = 250
        // becomes (540, 1150).
        Point offsetPoint = new Point(point.x, point.y + n);
        Projection offsetProjection = googleMap.getProjection();
        LatLng offsetLatLng = offsetProjection.fromScreenLocation(offsetPoint);
        return offsetLatLng != null ? offsetLatLng : latLng;
    }

    // Moves the camera to the given zoom to compute the offset position, then restores the previous camera.
    public final LatLng zoomToAndRestore(LatLng latLng, float f) {
        GoogleMap googleMap = this.delegate;
        // All four camera values are captured before the temporary move so the restore step can
        // rebuild the original camera.
        float f2 = googleMap.getCameraPosition().zoom;
        float f3 = googleMap.getCameraPosition().tilt;
        float f4 = googleMap.getCameraPosition().bearing;
        LatLng latLng3 = googleMap.getCameraPosition().target;
        Preconditions.checkNotNull(latLng3, "location must not be null.");
        // Tilt is forced to 0 and bearing kept, so the offset is measured on a flat view at zoom f
        // around the current target.
        CameraPosition cameraPosition = new CameraPosition(latLng3, f, 0.0f, f4);
        CameraUpdate zoomUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        googleMap.moveCamera(zoomUpdate);
        LatLng latLng4 = this.screenOffsetLatLng(latLng, 250);
        CameraPosition cameraPosition2 = new CameraPosition(latLng3, f2, f3, f4);
        CameraUpdate restoreUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition2);
        googleMap.moveCamera(restoreUpdate);
        return latLng4;
    }
}
