/*
 * Serves as a GoogleMap.CancelableCallback for a ScooterMapController. When it finishes, it queues
 * one delayed message per scooter marker to the handler of markerIcons, then animates the camera
 * to the stored position and zoom over 200 ms. The controller's hasPendingUpdate flag is cleared
 * on a cancel, or when that second animation finishes or is cancelled.
 */
package app.map;

import android.os.Message;

import app.location.ValueHolder;

import app.model.Scooter;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public final class MarkerLoadTask implements GoogleMap.CancelableCallback {
    /**
     * Markers to refresh, each expected to carry a ValueHolder tag; only those holding a Scooter
     * get a message.
     */
    public final List items;
    public final ScooterMapController owner;
    public final LatLng position;
    public final float zoom;

    public MarkerLoadTask(ScooterMapController scooterMapController, ArrayList arrayList, LatLng latLng, float f) {
        this.owner = scooterMapController;
        this.items = arrayList;
        this.position = latLng;
        this.zoom = f;
    }

    @Override // GoogleMap.CancelableCallback
    public final void onCancel() {
        this.owner.hasPendingUpdate = false;
    }

    @Override // GoogleMap.CancelableCallback
    public final void onFinish() {
        final ScooterMapController scooterMapController = this.owner;
        CameraController markerIconFactory = scooterMapController.markerIcons;
        List items = this.items;
        long size = items.size();
        // Stagger the marker messages 50 ms apart, but spread them over one second at most.
        long delay = 50L;
        // With 40 markers, 40 × 50 = 2000 exceeds 1000, so the delay becomes 25 ms and the last
        // message goes out at 39 × 25 = 975 ms; an empty list gives 0 and never reaches the
        // division.
        if (size * 50L > 1000L) {
            delay = 1000L / size;
        }

        // The delay uses each marker's index in the whole list, so markers that are skipped still
        // leave gaps in the schedule.
        for (int i2 = 0; i2 < items.size(); i2++) {
            ValueHolder valueHolder = (ValueHolder) ((Marker) items.get(i2)).getTag();
            if (valueHolder != null) {
                Object obj = valueHolder.value;
                if (obj instanceof Scooter) {
                    Message message = new Message();
                    Scooter scooter = (Scooter) obj;
                    message.what = 0;
                    message.obj = items.get(i2);
                    // The Marker itself travels as obj with what set to 0.
                    markerIconFactory.handler.sendMessageDelayed(message, i2 * delay);
                }
            }
        }
        GoogleMap googleMap = scooterMapController.googleMap;
        GoogleMap.CancelableCallback callback = new GoogleMap.CancelableCallback() {
            @Override
            public final void onFinish() {
                MarkerLoadTask.this.owner.hasPendingUpdate = false;
            }

            @Override
            public final void onCancel() {
                MarkerLoadTask.this.owner.hasPendingUpdate = false;
            }
        };

        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(this.position, this.zoom), 200, callback);
        }
    }
}
