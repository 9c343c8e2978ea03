/*
 * Draws a full-view fill in the take_photo_bg colour over the image, with a transparent
 * rounded-rectangle hole cut out of it. The constructor switches the view to software layering and
 * loads the hole height, margins, corner size and fill paint from resources. onDraw rebuilds the
 * hole rectangle from the current view size on every draw. It then fills the whole canvas and
 * erases the hole with a CLEAR transfer mode.
 */
package com.galmetia.goshare.ui.map.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.galmetia.goshare.R;

public class TakeScooterPhotoHoleView extends androidx.appcompat.widget.AppCompatImageView {

    public RectF holeBounds;
    public int cornerRadius;
    public final RectF holeRect;
    public final int holeHeight, holeMarginStart, holeMarginEnd, holeCornerSize;
    public final Paint holePaint;
    public final PorterDuffXfermode clearXfermode;

    public TakeScooterPhotoHoleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The software layer gives the CLEAR transfer mode in onDraw a layer of this view's own to
        // erase, so the hole shows what lies behind the overlay.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        holeRect = new RectF();
        holeHeight = getResources().getDimensionPixelSize(R.dimen.hole_height);
        holeMarginStart = getResources().getDimensionPixelSize(R.dimen.hole_margin_start);
        holeMarginEnd = getResources().getDimensionPixelSize(R.dimen.hole_margin_end);
        holeCornerSize = getResources().getDimensionPixelSize(R.dimen.hole_corner);
        holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        holePaint.setColor(getResources().getColor(R.color.take_photo_bg, null));
        holePaint.setStyle(Paint.Style.FILL);
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        Paint outlinePaint = new Paint();
        outlinePaint.setColor(Color.YELLOW);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(5);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        holeRect.left = holeMarginStart;
        // The hole's top sits at 90% of the free vertical space. For example, a view height of
        // 2000 and a hole height of 400 give a top of 1440 and a bottom of 1840, which leaves 160
        // px below the hole.
        holeRect.top = (float) ((getHeight() - holeHeight) * 0.9);
        holeRect.right = getWidth() - holeMarginEnd;
        holeRect.bottom = (float) ((getHeight() - holeHeight) * 0.9) + holeHeight;
        holeBounds = holeRect;
        cornerRadius = holeCornerSize;
        if (holeBounds != null) {
            Paint holePainter = holePaint;
            canvas.drawPaint(holePainter);
            // The transfer mode is set only for the round-rect draw and removed right after. The
            // same paint does the full-canvas fill on the next draw, so leaving CLEAR set would
            // erase the whole view.
            holePainter.setXfermode(clearXfermode);
            canvas.drawRoundRect(holeBounds, cornerRadius, cornerRadius, holePainter);
            holePainter.setXfermode(null);
        }
    }
}
