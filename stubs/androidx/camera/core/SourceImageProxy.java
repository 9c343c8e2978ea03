// Stand-in only (CameraX is not served): an ImageProxy made from the stand-in camera's picture
// (CameraImageSource), either as one JPEG plane (what ImageCapture hands out) or as three YUV_420_888 planes
// (what ImageAnalysis hands out), given by getImage() as an android.media.Image.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

final class SourceImageProxy implements ImageProxy {
    private final int format;
    private final int width;
    private final int height;
    private final int[] rowStrides;
    private final ByteBuffer[] buffers;
    private final long timestamp = System.nanoTime();
    private boolean closed;

    SourceImageProxy(Bitmap bitmap, int format) {
        this.format = format;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        if (format == ImageFormat.JPEG) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            rowStrides = new int[]{0};
            buffers = new ByteBuffer[]{ByteBuffer.wrap(out.toByteArray())};
        } else {
            int chromaWidth = (width + 1) / 2;
            int chromaHeight = (height + 1) / 2;
            byte[] y = new byte[width * height];
            byte[] u = new byte[chromaWidth * chromaHeight];
            byte[] v = new byte[chromaWidth * chromaHeight];
            int[] argb = new int[width * height];
            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int c = argb[row * width + col];
                    int r = (c >> 16) & 0xff;
                    int g = (c >> 8) & 0xff;
                    int b = c & 0xff;
                    y[row * width + col] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                    if ((row & 1) == 0 && (col & 1) == 0) {
                        int i = (row / 2) * chromaWidth + col / 2;
                        u[i] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                        v[i] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    }
                }
            }
            rowStrides = new int[]{width, chromaWidth, chromaWidth};
            buffers = new ByteBuffer[]{ByteBuffer.wrap(y), ByteBuffer.wrap(u), ByteBuffer.wrap(v)};
        }
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    @Override
    public synchronized void close() {
        // Closing only sets the flag ImageAnalysis polls, and the buffers stay readable, unlike
        // android.media.Image, whose accessors throw IllegalStateException once it is closed.
        closed = true;
    }

    /** Whether the user of this picture has closed it. */
    synchronized boolean isClosed() {
        return closed;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public ImageInfo getImageInfo() {
        // Rotation is always 0 here, whereas CameraX reports how far each image must be turned to
        // match the target rotation.
        return () -> 0;
    }

    @Override
    public Image getImage() {
        final Image.Plane[] planes = new Image.Plane[buffers.length];
        for (int i = 0; i < buffers.length; i++) {
            final int index = i;
            planes[i] = new Image.Plane() {
                @Override
                public int getRowStride() {
                    return rowStrides[index];
                }

                @Override
                public int getPixelStride() {
                    // Each YUV plane here has pixel stride 1; on Android, YUV_420_888 chroma
                    // planes may also come interleaved with a pixel stride of 2.
                    return format == ImageFormat.JPEG ? 0 : 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffers[index].duplicate();
                }
            };
        }
        return new Image() {
            @Override
            public int getFormat() {
                return format;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public long getTimestamp() {
                return timestamp;
            }

            @Override
            public int getTransform() {
                return 0;
            }

            @Override
            public int getScalingMode() {
                return 0;
            }

            @Override
            public Image.Plane[] getPlanes() {
                return planes;
            }

            @Override
            public void close() {
                SourceImageProxy.this.close();
            }
        };
    }

}
