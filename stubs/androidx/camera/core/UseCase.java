// Stand-in for CameraX's androidx.camera.core.UseCase (CameraX is not served): what can be bound to the camera.
package androidx.camera.core;

public abstract class UseCase {
    int targetRotation;
    Camera camera;

    UseCase(int targetRotation) {
        this.targetRotation = targetRotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    /** Stand-in only: called by ProcessCameraProvider when bound (camera) and unbound (null). */
    public void onBind(Camera camera) {
        this.camera = camera;
    }

    /** Stand-in only: the camera this use case is bound to, or null. */
    public Camera getCamera() {
        return camera;
    }
}
