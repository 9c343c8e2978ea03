// Stand-in for play-services-location's com.google.android.gms.location.LocationServices: hands out the
// location client stand-in, which reads Android's location manager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
