/*
 * On each frame, sets the button's text to the text animator's current color. This plain color
 * replaces any state list until the cancel listener restores it.
 */
package app.ui.widget;

import android.animation.ValueAnimator;

public final class ButtonTextColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ButtonAnimator buttonAnimator;

    public ButtonTextColorUpdater(ButtonAnimator buttonAnimator) {
        this.buttonAnimator = buttonAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.buttonAnimator.button.setTextColor(((Integer) animation.getAnimatedValue()).intValue());
    }
}
