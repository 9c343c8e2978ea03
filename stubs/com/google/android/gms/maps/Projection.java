// Stand-in for Google Maps' com.google.android.gms.maps.Projection: maps LatLng to screen points linearly,
// 256 * 2^zoom pixels per 360 degrees on both axes, with the camera target at the centre of the map view.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Google Maps projects with Web Mercator and honours tilt and bearing; this stub scales latitude
 * linearly and ignores tilt and bearing, so points differ away from the equator.
 */
public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double pixelsPerDegree(float zoom) {
        return 256.0d * Math.pow(2.0d, zoom) / 360.0d;
    }

    public Point toScreenLocation(LatLng location) {
        double scale = pixelsPerDegree(camera.zoom);
        int x = (int) Math.round(width / 2.0d + (location.longitude - camera.target.longitude) * scale);
        int y = (int) Math.round(height / 2.0d - (location.latitude - camera.target.latitude) * scale);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = pixelsPerDegree(camera.zoom);
        return new LatLng(camera.target.latitude - (point.y - height / 2.0d) / scale,
                camera.target.longitude + (point.x - width / 2.0d) / scale);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
