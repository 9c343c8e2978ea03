// Stand-in only (CameraX is not served, and this machine has no camera): the picture the stand-in camera
// "sees". ImageCapture takes it, ImageAnalysis delivers it as frames and PreviewView shows it. Set it from an
// image file or a bitmap; until then the camera sees a plain grey 480 x 640 picture.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;

public final class CameraImageSource {
    private static Bitmap bitmap;

    private CameraImageSource() {
    }

    /** The camera hands out this image file from now on. */
    public static synchronized void setImageFile(File file) {
        Bitmap decoded = BitmapFactory.decodeFile(file.getPath());
        if (decoded == null) {
            throw new IllegalArgumentException("not an image: " + file);
        }
        bitmap = decoded;
    }

    /** The camera hands out this bitmap from now on; null goes back to the grey picture. */
    public static synchronized void setBitmap(Bitmap image) {
        bitmap = image;
    }

    /** What the camera sees now (a copy, so the caller may recycle it). */
    public static synchronized Bitmap getBitmap() {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
