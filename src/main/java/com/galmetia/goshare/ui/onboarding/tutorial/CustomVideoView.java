/*
 * A texture view that takes the exact sizes carried by its parent's measure specs, whatever the
 * spec mode, so its content fills that area regardless of its own aspect ratio.
 */
package com.galmetia.goshare.ui.onboarding.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class CustomVideoView extends TextureView {

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
