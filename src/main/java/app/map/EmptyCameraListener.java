package app.map;

import googlemap.GoogleMapWrapper;

/**
 * Map callback whose start and finish hooks both do nothing.
 */
public final class EmptyCameraListener implements GoogleMapWrapper.MapCallback {
    @Override
    public final void onFinish() {
    }

    @Override
    public final void onStart() {
    }
}
