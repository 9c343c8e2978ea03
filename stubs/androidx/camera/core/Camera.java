// Stand-in for CameraX's androidx.camera.core.Camera (CameraX is not served): what bindToLifecycle returns.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
