package app.map;

import com.google.android.gms.maps.GoogleMap;

/**
 * Both GoogleMap.CancelableCallback callbacks are empty, so events reaching this listener are ignored.
 */
public final class NoOpCameraListener implements GoogleMap.CancelableCallback {
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFinish() {
    }
}
