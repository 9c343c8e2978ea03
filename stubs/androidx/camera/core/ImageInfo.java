// Stand-in for CameraX's androidx.camera.core.ImageInfo (CameraX is not served).
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
