/*
 * Maps coordinates from a source image onto this view, letting Graphic subclasses draw over it.
 * setImageSize records the image size, and layout changes or a new size mark the transform dirty.
 * The next onDraw then recomputes a uniform scale and centering offset that fill the view and crop
 * the excess. Graphics read these through translateX and translateY, clamped to given bounds. The
 * image size and the graphics list are guarded by lock, and onDraw draws every graphic while
 * holding it.
 */
package com.galmetia.goshare.ui.base.camerax;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class GraphicOverlay extends View {

    public boolean mirrored;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Was LayoutChangeListener kind 0: a new layout size needs a new transform.
        addOnLayoutChangeListener(
                (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> transformDirty = true);
    }

    public abstract static class Graphic {

        public final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public final float translateX(float x, float maxX) {
            // When mirrored, the scaled x is flipped across the view width.
            float coordinate =
                    overlay.mirrored
                            ? overlay.getWidth() - (x * overlay.scaleFactor - overlay.offsetX)
                            : x * overlay.scaleFactor - overlay.offsetX;
            // Clamps the result to the range 0 to maxX.
            if (coordinate < 0.0f) {
                coordinate = 0.0f;
            }
            if (coordinate > maxX) {
                coordinate = maxX;
            }
            return coordinate;
        }

        public final float translateY(float y, float maxY) {
            float coordinate = y * overlay.scaleFactor - overlay.offsetY;
            if (coordinate < 0.0f) {
                coordinate = 0.0f;
            }
            if (coordinate > maxY) {
                coordinate = maxY;
            }
            return coordinate;
        }
    }

    public final Object lock = new Object();
    public final ArrayList graphics = new ArrayList<>();

    public float scaleFactor = 1.0f;
    public float offsetX;
    public float offsetY;

    public int imageWidth;
    public int imageHeight;

    public final void setImageSize(int width, int height) {
        if (!(width > 0)) {
            throw new IllegalStateException("image width must be positive");
        }
        if (!(height > 0)) {
            throw new IllegalStateException("image height must be positive");
        }

        synchronized (lock) {
            imageWidth = width;
            imageHeight = height;
            // A new image size also turns mirroring off.
            mirrored = false;
            transformDirty = true;
        }

        // postInvalidate requests a redraw from any thread; the transform is rebuilt in onDraw.
        postInvalidate();
    }

    public final Matrix transformMatrix = new Matrix();
    public boolean transformDirty = true;

    public final void updateTransformMatrix() {
        // Skips recomputing until something changed and a positive image size is known.
        if (!transformDirty || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }

        float viewAspectRatio = (float) getWidth() / getHeight();
        float imageAspectRatio = (float) imageWidth / imageHeight;
        offsetX = 0.0f;
        offsetY = 0.0f;
        // E.g. view 1080x1920 (0.5625) and image 480x640 (0.75): the else branch gives scale
        // 1920/640 = 3 and offsetX = (1920*0.75 - 1080)/2 = 180, so 180 px are cropped on each
        // side.
        if (viewAspectRatio > imageAspectRatio) {
            scaleFactor = (float) getWidth() / imageWidth;
            offsetY = ((float) getWidth() / imageAspectRatio - getHeight()) / 2;
        } else {
            scaleFactor = (float) getHeight() / imageHeight;
            offsetX = ((float) getHeight() * imageAspectRatio - getWidth()) / 2;
        }
        transformMatrix.reset();
        transformMatrix.setScale(scaleFactor, scaleFactor);
        transformMatrix.postTranslate(-offsetX, -offsetY);

        if (mirrored) {
            // Mirroring flips the matrix horizontally about the view centre.
            transformMatrix.postScale(-1, 1, (float) getWidth() / 2, (float) getHeight() / 2);
        }

        transformDirty = false;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            updateTransformMatrix();
            // graphics must hold only Graphic instances, or this cast fails at draw time.
            for (Graphic graphic : (ArrayList<Graphic>) graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
