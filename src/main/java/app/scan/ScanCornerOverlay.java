/*
 * Draws a scan frame as four corner bitmaps on a GraphicOverlay. The constructor captures the
 * overlay's size, decodes an idle and an active corner image and converts the minimum frame size
 * from dp to pixels. Callers must set bounds and corner before draw runs. draw maps bounds.rect
 * through the overlay's translateX and translateY, grows it to the minimum size, then stamps the
 * corner bitmap once per corner, rotated each time. scaleRect applies the same mapping without the
 * size adjustment.
 */
package app.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.base.camerax.GraphicOverlay;

import app.util.AppUtils;

/**
 * Graphic that draws the four corner markers of the scan frame within an associated
 * graphic overlay view.
 */
public final class ScanCornerOverlay extends GraphicOverlay.Graphic {
    public final Paint strokePaint = new Paint();

    public final int viewWidth;
    public final int viewHeight;

    /**
     * Rebuilt for each of the four corners in draw, so no earlier transform carries over.
     */
    public Matrix matrix;
    /**
     * Bitmap drawn at every corner; nothing here sets it, so it stays null until assigned and draw
     * fails on it.
     */
    public Bitmap corner;
    public final Bitmap idleCorner;
    public final Bitmap activeCorner;

    public final float minWidth;
    public final float minHeight;

    public ScanBounds bounds;

    public ScanCornerOverlay(Context context, GraphicOverlay overlay) {
        super(overlay);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(10.0f);

        Paint mLabelTextPaint = new Paint();
        mLabelTextPaint.setColor(Color.BLACK);
        mLabelTextPaint.setTextSize(54.0f);

        Paint mLabelBackgroundPaint = new Paint();
        mLabelBackgroundPaint.setColor(Color.WHITE);
        mLabelBackgroundPaint.setStyle(Paint.Style.FILL);

        // Read once here, so later size changes of the overlay are not seen by draw's clamping.
        viewWidth = overlay.getWidth();
        viewHeight = overlay.getHeight();

        idleCorner = BitmapFactory.decodeResource(context.getResources(), R.drawable.scan_corner);
        activeCorner = BitmapFactory.decodeResource(context.getResources(), R.drawable.scan_corner_active);

        // Minimum size of the drawn scan frame, in dp
        minWidth = AppUtils.dpToPx(112.0f, context);
        minHeight = AppUtils.dpToPx(72.0f, context);

        // Requests a redraw of the overlay; postInvalidate may be called off the UI thread.
        overlay.postInvalidate();
    }

    /**
     * Draws the four scan corners around the scaled bounds on the supplied canvas,
     * widening the frame to the minimum size while keeping it inside the view.
     */
    @Override
    public void draw(Canvas canvas) {
        // Copies the stored Rect into floats so the clamping below never alters bounds.rect.
        RectF rect = new RectF(bounds.rect);
        rect.left = translateX(rect.left, viewWidth);
        rect.top = translateY(rect.top, viewHeight);
        rect.right = translateX(rect.right, viewWidth);
        rect.bottom = translateY(rect.bottom, viewHeight);

        // Example: minHeight 200, top 10, bottom 130 gives diff 80, so top becomes -30 and bottom
        // 170; the negative top is clamped to 0 and bottom becomes 200, so the frame keeps its
        // height by sliding down rather than shrinking.
        if (rect.height() < minHeight) {
            float diff = minHeight - rect.height();
            float halfDiff = diff / 2;
            rect.top -= halfDiff;
            rect.bottom += halfDiff;

            if (rect.top < 0) {
                float ver = 0 - rect.top;
                rect.top = 0;
                rect.bottom += ver;
            } else if (rect.bottom > viewHeight) {
                float ver = rect.bottom - viewHeight;
                rect.top -= ver;
                rect.bottom = viewHeight;
            }
        }

        // Same widening as for height, on the horizontal axis against viewWidth.
        if (rect.width() < minWidth) {
            float diff = minWidth - rect.width();
            float halfDiff = diff / 2;
            rect.left -= halfDiff;
            rect.right += halfDiff;

            if (rect.left < 0) {
                float hor = 0 - rect.left;
                rect.left = 0;
                rect.right += hor;
            } else if (rect.right > viewWidth) {
                float hor = rect.right - viewWidth;
                rect.left -= hor;
                rect.right = viewWidth;
            }
        }

        // The bitmap is drawn unrotated at the top-right corner. Each later corner turns it
        // clockwise a further 90 degrees about its own centre, for bottom-right, bottom-left and
        // top-left.
        matrix = new Matrix();
        matrix.postTranslate(rect.right - corner.getWidth(), rect.top);
        canvas.drawBitmap(corner, matrix, null);

        matrix = new Matrix();
        matrix.setRotate(90, corner.getWidth() / 2f, corner.getHeight() / 2f);
        matrix.postTranslate(rect.right - corner.getWidth(), rect.bottom - corner.getHeight());
        canvas.drawBitmap(corner, matrix, null);

        matrix = new Matrix();
        matrix.setRotate(180, corner.getWidth() / 2f, corner.getHeight() / 2f);
        matrix.postTranslate(rect.left, rect.bottom - corner.getHeight());
        canvas.drawBitmap(corner, matrix, null);

        matrix = new Matrix();
        matrix.setRotate(270, corner.getWidth() / 2f, corner.getHeight() / 2f);
        matrix.postTranslate(rect.left, rect.top);
        canvas.drawBitmap(corner, matrix, null);
    }

    /**
     * Maps rect into view coordinates as draw does, without the minimum-size widening, and rounds
     * each edge to the nearest integer.
     */
    public Rect scaleRect(Rect rect) {
        RectF boundingBoxF = new RectF(rect);
        boundingBoxF.left = translateX(boundingBoxF.left, viewWidth);
        boundingBoxF.top = translateY(boundingBoxF.top, viewHeight);
        boundingBoxF.right = translateX(boundingBoxF.right, viewWidth);
        boundingBoxF.bottom = translateY(boundingBoxF.bottom, viewHeight);
        Rect scaledRect = new Rect();
        boundingBoxF.round(scaledRect);
        return scaledRect;
    }
}
