// Stand-in for CameraX's androidx.camera.core.SurfaceRequest (CameraX is not served): a preview asking a view
// to show what the camera sees.
package androidx.camera.core;

public final class SurfaceRequest {
    SurfaceRequest() {
    }
}
