package com.galmetia.goshare.ui.base.custom;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button clipped to a circle: the home screen's avatar button (activity_main user_btn) and
 * the member menu's avatar.
 */
public class RoundedImageButton extends AppCompatImageButton {

    public RoundedImageButton(Context context) {
        this(context, null);
    }

    public RoundedImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.imageButtonStyle);
    }

    public RoundedImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
