// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdateFactory: makes camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((from, w, h) -> cameraPosition);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(latLng, from.zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(latLng, zoom, from.tilt, from.bearing));
    }

    /** The largest zoom at which the bounds fit in the map less the padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, w, h) -> {
            double spanLat = Math.max(1e-9, bounds.northeast.latitude - bounds.southwest.latitude);
            double spanLng = Math.max(1e-9, bounds.northeast.longitude - bounds.southwest.longitude);
            // The latitude span counts linearly here, while Google Maps fits the box in Web
            // Mercator, so the zoom comes out different away from the equator.
            double perDegree = Math.min(Math.max(1, w - 2 * padding) / spanLng, Math.max(1, h - 2 * padding) / spanLat);
            float zoom = (float) (Math.log(perDegree * 360.0d / 256.0d) / Math.log(2.0d));
            return new CameraPosition(bounds.getCenter(), zoom, 0.0f, 0.0f);
        });
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, from.zoom - 1.0f, from.tilt, from.bearing));
    }
}
