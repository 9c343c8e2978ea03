// Stand-in for CameraX's androidx.camera.core.SurfaceRequest (CameraX is not served): a preview asking a view
// to show what the camera sees.
package androidx.camera.core;

import android.util.Size;

public final class SurfaceRequest {
    private final Size resolution;

    SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }
}
