/*
 * Closed corner list of the rectangle from latitude -87 to 0 and longitude 0 to 177, one of the
 * solid grey pieces that setMask draws.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class SouthEastMaskPolygon extends ArrayList<LatLng> {
    public SouthEastMaskPolygon() {
        add(new LatLng(0.0d, 0.0d));
        add(new LatLng(-87.0d, 0.0d));
        add(new LatLng(-87.0d, 177.0d));
        add(new LatLng(0.0d, 177.0d));
        add(new LatLng(0.0d, 0.0d));
    }
}
