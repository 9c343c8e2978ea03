// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor: a marker image, kept as the
// bitmap or resource id it was made from so it can be read back.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** Stand-in only: the bitmap this image was made from, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Stand-in only: the drawable resource id this image was made from, or 0. */
    public int getResourceId() {
        return resourceId;
    }
}
