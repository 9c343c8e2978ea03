// Stand-in for Play services location's com.google.android.gms.location.LocationCallback: the map's
// location listener; no fused provider runs here, so only the code's own calls reach it.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
