// Stand-in for CameraX's androidx.camera.core.CameraInfo (CameraX is not served).
package androidx.camera.core;

public interface CameraInfo {
    int getSensorRotationDegrees();

    boolean hasFlashUnit();
}
