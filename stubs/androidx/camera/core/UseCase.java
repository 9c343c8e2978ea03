// Stand-in for CameraX's androidx.camera.core.UseCase (CameraX is not served): what can be bound to the camera.
package androidx.camera.core;

public abstract class UseCase {
    Camera camera;

    UseCase() {
    }

    /** Stand-in only: called by ProcessCameraProvider when bound (camera) and unbound (null). */
    public void onBind(Camera camera) {
        this.camera = camera;
    }
}
