// Stand-in for Play services location's com.google.android.gms.location.LocationCallback: the map's
// location listener, called with each fix of the location client stand-in.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
