package app.image;

import android.media.Image;

import java.nio.ByteBuffer;

public final class ImageUtils {

    /**
     * Copies one plane into output, writing every outputStride-th byte from outputOffset. Example:
     * width 640, height 480, 240 rows gives 640 / 2 = 320 samples per row.
     */
    public static void copyPlane(Image.Plane plane, int width, int height, byte[] output, int outputOffset, int outputStride) {
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        int limit = buffer.limit();
        int rowStride = plane.getRowStride();
        // Number of rows, counting a last row that may lack its padding
        int rowCount = (limit + rowStride - 1) / rowStride;
        if(rowCount == 0) {
            return;
        }

        // Samples per row after the plane's subsampling
        int samplesPerRow = width / (height / rowCount);
        int rowStart = 0;
        int row = 0;
        while(row < rowCount) {
            int inputIndex = rowStart;
            int column = 0;
            while(column < samplesPerRow) {
                output[outputOffset] = buffer.get(inputIndex);
                outputOffset += outputStride;
                inputIndex += plane.getPixelStride();
                ++column;
            }

            rowStart += plane.getRowStride();
            ++row;
        }
    }

    /**
     * The three planes of a YUV_420_888 picture as one NV21 buffer: the Y samples, then V and U
     * interleaved (V first).
     */
    public static ByteBuffer yuv420ThreePlanesToNV21(Image.Plane[] planes, int width, int height) {
        int imageSize = width * height;
        byte[] out = new byte[imageSize + 2 * (imageSize / 4)];
        copyPlane(planes[0], width, height, out, 0, 1);
        copyPlane(planes[1], width, height, out, imageSize + 1, 2);
        copyPlane(planes[2], width, height, out, imageSize, 2);
        return ByteBuffer.wrap(out);
    }
}
