/*
 * Lists the corners of a grey mask piece that covers the band between longitudes 177 and -177,
 * from latitude 87 down to -87.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class DatelineStripPolygon extends ArrayList<LatLng> {
    public DatelineStripPolygon() {
        add(new LatLng(87.0d, 177.0d));
        add(new LatLng(0.0d, 177.0d));
        add(new LatLng(-87.0d, 177.0d));
        add(new LatLng(-87.0d, -177.0d));
        add(new LatLng(0.0d, -177.0d));
        add(new LatLng(87.0d, -177.0d));
    }
}
