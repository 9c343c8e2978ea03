// Stand-in for CameraX's androidx.camera.core.ImageProxy (CameraX is not served): one picture from the camera.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getHeight();

    int getWidth();

    ImageInfo getImageInfo();

    Image getImage();
}
