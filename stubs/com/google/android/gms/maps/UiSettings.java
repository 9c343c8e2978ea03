// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings: keeps the switches it is given.
package com.google.android.gms.maps;

/**
 * Only records the two flags and nothing reads them here; in Google Maps these calls show or hide
 * the compass and map toolbar.
 */
public final class UiSettings {
    private boolean compassEnabled = true;
    private boolean mapToolbarEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
