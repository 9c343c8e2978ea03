package app.map;

import zc.GoogleMap;

/**
 * Both GoogleMap.a_3 callbacks are empty, so events reaching this listener are ignored.
 */
public final class NoOpCameraListener implements GoogleMap.a_3 {
    @Override
    public final void a() {
    }

    @Override
    public final void c() {
    }
}
