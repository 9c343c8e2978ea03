package app.map;

import com.google.android.gms.maps.GoogleMap;

/**
 * Map callback whose cancel and finish hooks both do nothing.
 */
public final class EmptyCameraListener implements GoogleMap.CancelableCallback {
    @Override
    public final void onFinish() {
    }

    @Override
    public final void onCancel() {
    }
}
