/*
 * Copies each animation frame's value into a view's top margin and requests a layout, so the
 * margin moves on every frame.
 */
package app.messaging;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class TopMarginAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final ViewGroup.MarginLayoutParams marginParams;
    public final View view;

    public TopMarginAnimator(ViewGroup.MarginLayoutParams marginLayoutParams, View view) {
        marginParams = marginLayoutParams;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs the animator to produce Integer values, as ValueAnimator.ofInt does; a
        // float animator fails here with a ClassCastException.
        int marginValue = (int) animator.getAnimatedValue();
        marginParams.topMargin = marginValue;
        view.requestLayout();
    }
}
