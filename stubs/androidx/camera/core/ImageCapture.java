// Stand-in for CameraX's androidx.camera.core.ImageCapture (CameraX is not served): "takes" the stand-in
// camera's picture (CameraImageSource) and hands it to the callback as a JPEG ImageProxy.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int ERROR_CAMERA_CLOSED = 3;

    ImageCapture() {
    }

    /** Fails with ERROR_CAMERA_CLOSED while not bound to a camera, as the real one does. */
    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        executor.execute(() -> {
            if (camera == null) {
                callback.onError(new ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null));
            } else {
                callback.onCaptureSuccess(new SourceImageProxy(CameraImageSource.getBitmap(), ImageFormat.JPEG));
            }
        });
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setDefaultResolution(Size resolution) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
