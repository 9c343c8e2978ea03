/*
 * Closed corner list of the western half, from longitude -177 to 0 and latitude -87 to 87, which
 * setMask draws as a solid grey piece.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class WorldMaskPolygon extends ArrayList<LatLng> {
    public WorldMaskPolygon() {
        add(new LatLng(0.0d, 0.0d));
        add(new LatLng(87.0d, 0.0d));
        add(new LatLng(87.0d, -177.0d));
        add(new LatLng(0.0d, -177.0d));
        add(new LatLng(-87.0d, -177.0d));
        add(new LatLng(-87.0d, 0.0d));
        add(new LatLng(0.0d, 0.0d));
    }
}
