/*
 * Each animation frame writes the animator's Integer value into the center button's layout width,
 * in pixels. It then calls requestLayout, without which the changed width would not be measured
 * and applied.
 */
package app.map.panel;

import android.animation.ValueAnimator;

public final class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ScooterInfoPanel owner;

    public WidthUpdateListener(ScooterInfoPanel view) {
        super();
        this.owner = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.owner.centerButton.getLayoutParams().width = ((Integer)animator.getAnimatedValue()).intValue();
        this.owner.centerButton.requestLayout();
    }
}
