/*
 * Each animation frame sets the center button's text size to the animator's Integer value. Unit 2
 * is TypedValue.COMPLEX_UNIT_SP, so sizes are in scaled pixels.
 */
package app.map.panel;

import android.animation.ValueAnimator;

public final class TextSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ScooterInfoPanel owner;

    public TextSizeUpdateListener(ScooterInfoPanel view) {
        super();
        this.owner = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.owner.centerButton.setTextSize(2, ((Integer)animator.getAnimatedValue()).intValue());
    }
}
