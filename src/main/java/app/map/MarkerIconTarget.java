/*
 * Receives a bitmap loaded by Glide at a fixed width and height and sets it as a map marker's
 * icon. The holder pairs a controller with the marker, and the marker's tag must be a ValueHolder
 * wrapping a PointOfInterest whose identifier is used in error logs. Failed loads and failed icon
 * updates are only logged.
 */
package app.map;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import kotlin.Pair;
import app.location.ValueHolder;
import logging.Logger2;
import app.model.PointOfInterest;

public final class MarkerIconTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final Pair holder;
    public final String identifier;

    /**
     * The holder's first must be the controller and its second the marker, because
     * onResourceReady casts both.
     */
    public MarkerIconTarget(int n, int n2, Pair listenerHolder, String string) {
        super(n, n2);
        this.holder = listenerHolder;
        this.identifier = string;
    }

    /**
     * Nothing is done on clear, so the marker keeps whatever icon it has.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        int ignored = CameraController.ZERO_INDEX;
        Logger2.log("getPoiIcon - onLoadFailed: " + this.identifier);
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Pair listenerHolder = this.holder;
        ScooterMapController scooterMapController = (ScooterMapController) listenerHolder.getFirst();
        Marker marker = (Marker) listenerHolder.getSecond();
        int ignored = ScooterMapController.INITIAL_STATE;
        ValueHolder valueHolder = (ValueHolder) marker.getTag();
        // A marker with no tag, or a tag with no value, is left unchanged; a tag of another type
        // throws ClassCastException on the cast.
        if (valueHolder != null) {
            Object value = valueHolder.value;
            if (value != null) {
                String poiIdentifier = ((PointOfInterest) value).getIdentifier();
                try {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                } catch (Exception exception) {
                    // The log names the marker stored under this identifier in the controller's
                    // poiMarkers, or "unknown" if none, which can differ from the marker being
                    // updated.
                    Marker poiMarker = (Marker) scooterMapController.poiMarkers.get(poiIdentifier);
                    String markerId;
                    if (poiMarker != null) {
                        markerId = poiMarker.getId();
                    } else {
                        markerId = "unknown";
                    }
                    Logger2.logError("identifier: " + poiIdentifier + " got crashed! In MarkerMap's marker: " + markerId + ", msg: "
                            + exception.getMessage());
                }
            }
        }
    }
}
