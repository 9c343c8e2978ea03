package host;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.OutputStream;

/**
 * Host setting: Android's YuvImage encodes an NV21 picture as JPEG in native code, which Robolectric lacks (the
 * call writes nothing). The face scan (FaceFrameHandler) turns camera frames into pictures that way. This does
 * the same in Java: each pixel from its Y, V and U samples (BT.601), then Bitmap's JPEG encoder.
 */
@Implements(YuvImage.class)
public class YuvJpegShadow {
    @Implementation
    protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height, int[] offsets, int[] strides,
                                                  int quality, OutputStream stream, byte[] tempStorage) {
        if (format != ImageFormat.NV21) return false;
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int y = (yuv[offsets[0] + row * strides[0] + col] & 0xFF) - 16;
                int chroma = offsets[1] + (row / 2) * strides[1] + (col / 2) * 2;
                int v = (yuv[chroma] & 0xFF) - 128;
                int u = (yuv[chroma + 1] & 0xFF) - 128;
                int r = clamp((298 * y + 409 * v + 128) >> 8);
                int g = clamp((298 * y - 100 * u - 208 * v + 128) >> 8);
                int b = clamp((298 * y + 516 * u + 128) >> 8);
                pixels[row * width + col] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
