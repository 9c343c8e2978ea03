// Stand-in for Google Maps' com.google.android.gms.maps.MapsInitializer: nothing to load here, so it reports
// success (ConnectionResult.SUCCESS, 0).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
