// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate: a move of the map camera, applied by the
// stand-in GoogleMap to its current position and size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition from, int width, int height);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
