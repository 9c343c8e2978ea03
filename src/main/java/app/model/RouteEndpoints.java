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
}
