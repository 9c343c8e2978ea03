/*
 * Clips the button's drawing to a rounded rectangle on every draw. The radius is capped at half
 * the shorter side, so the default value gives a full circle or pill shape.
 */
package com.galmetia.goshare.ui.base.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button clipped to a circle (or to rounded corners of setCornerRadius).
 */
public class RoundedImageButton extends AppCompatImageButton {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius = Float.MAX_VALUE;

    public RoundedImageButton(Context context) {
        super(context);
    }

    public RoundedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        // Example: at 120x80 pixels the default radius becomes min(MAX_VALUE, 40) = 40, so both
        // short ends are half circles.
        float radius = Math.min(cornerRadius, Math.min(getWidth(), getHeight()) / 2f);
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip before any later drawing of this view.
        canvas.restoreToCount(save);
    }
}
