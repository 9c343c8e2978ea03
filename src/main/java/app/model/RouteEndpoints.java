package app.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Public mutable fields with no checks; all start null until assigned.
 */
public final class RouteEndpoints {
    public String startName;
    public String endName;
    public LatLng start;
    public LatLng end;
    /** The route as an encoded polyline (the directions answer), drawn by the map. */
    public String encodedPath;
    /** The route's walking time as text, shown on the map beside the user. */
    public String summary;
}
