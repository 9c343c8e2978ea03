/*
 * Drives a view's height from an integer ValueAnimator, copying the animator's current value into
 * the layout-params height on each frame and requesting a new layout.
 */
package app.receipt.adapter;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ExpandHeightListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ExpandHeightListener(ConstraintLayout layout) {
        view = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams parm = view.getLayoutParams();
        // The cast requires an animator built with ofInt; a float animator would throw
        // ClassCastException here.
        parm.height = (Integer) (valueAnimator.getAnimatedValue());
        view.requestLayout();
    }
}
