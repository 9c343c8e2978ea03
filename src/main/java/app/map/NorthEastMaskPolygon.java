/*
 * Closed corner list of the rectangle from latitude 0 to 87 and longitude 0 to 177; setMask cuts
 * its holes from this piece.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class NorthEastMaskPolygon extends ArrayList<LatLng> {
    public NorthEastMaskPolygon() {
        add(new LatLng(0.0d, 0.0d));
        add(new LatLng(87.0d, 0.0d));
        add(new LatLng(87.0d, 177.0d));
        add(new LatLng(0.0d, 177.0d));
        add(new LatLng(0.0d, 0.0d));
    }
}
