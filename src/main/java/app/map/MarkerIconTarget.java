package app.map;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import listeners.ListenerHolder;
import app.location.ValueHolder;
import logging.Logger2;
import app.model.PointOfInterest;
import text.StringBuilders;

/**
 * Image-load target that applies the loaded bitmap as a point-of-interest marker's icon.
 */
public final class MarkerIconTarget extends imaging.BaseTarget<Bitmap> {
    public final MarkerIconFactory.MarkerIcon holder;
    public final String identifier;

    /**
     * The holder must be a ListenerHolder whose first is the controller and whose second is the
     * marker, because onResourceReady casts both.
     */
    public MarkerIconTarget(int n, int n2, ListenerHolder listenerHolder, String string) {
        super(n, n2);
        this.holder = listenerHolder;
        this.identifier = string;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // A failed load is only logged, and the marker keeps its current icon.
        int ignored = MarkerIconFactory.ZERO_INDEX;
        Logger2.log("getPoiIcon - onLoadFailed: " + this.identifier);
    }

    @Override
    public final void onResourceReady(Object object) {
        Bitmap bitmap = (Bitmap) object;
        ListenerHolder listenerHolder = (ListenerHolder) this.holder;
        ScooterMapController scooterMapController = (ScooterMapController) listenerHolder.first;
        Marker marker = (Marker) listenerHolder.second;
        int ignored = ScooterMapController.INITIAL_STATE;
        ValueHolder valueHolder = (ValueHolder) marker.getTag();
        // Markers with no tag or no tag value are skipped. A tag value must be a PointOfInterest.
        if (valueHolder != null) {
            Object value = valueHolder.value;
            if (value != null) {
                String poiIdentifier = ((PointOfInterest) value).getIdentifier();
                try {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                } catch (Exception exception) {
                    Marker poiMarker = (Marker) scooterMapController.poiMarkers.get(poiIdentifier);
                    String markerId;
                    if (poiMarker != null) {
                        markerId = poiMarker.getId();
                    } else {
                        markerId = "unknown";
                    }
                    Logger2.logError(StringBuilders.concat("identifier: ", poiIdentifier, " got crashed! In MarkerMap's marker: ", markerId, ", msg: ")
                            .append(exception.getMessage()).toString());
                }
            }
        }
    }
}
