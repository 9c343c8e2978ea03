/*
 * A MotionLayout whose transition progress follows the scroll offset of its parent AppBarLayout.
 * When attached to a window it registers itself with that parent, and the cast fails if the parent
 * is any other type.
 */
package com.galmetia.goshare.ui.user.profile;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class CollapsibleToolbar extends MotionLayout implements AppBarLayout.OnOffsetChangedListener {
    public CollapsibleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset runs from 0 down to minus the scroll range. With a range of 200, an offset of
        // -50 gives progress 0.25 and -200 gives 1.0. A zero range yields NaN or infinity.
        this.setProgress((float)(-verticalOffset) / (float) (appBarLayout.getTotalScrollRange()));

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppBarLayout list = (AppBarLayout) getParent();
        list.addOnOffsetChangedListener(this);
    }
}
