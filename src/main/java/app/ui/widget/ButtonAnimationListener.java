/*
 * Attached by ButtonAnimator to its background color animator. Start disables the button; cancel
 * restores its background and re-enables it.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ButtonAnimationListener extends AnimatorListenerAdapter {
    public final ButtonAnimator buttonAnimator;

    public ButtonAnimationListener(ButtonAnimator buttonAnimator) {
        this.buttonAnimator = buttonAnimator;
    }

    @Override
    public void onAnimationCancel(Animator cancelAnimation) {
        // Restore the button's normal background once the pulsing stops
        this.buttonAnimator.button.setBackground(null);
        // View.setBackgroundResource returns early for an id the view already holds. Clearing
        // first resets that id, so a fresh drawable without the tint filter is loaded.
        this.buttonAnimator.button.setBackgroundResource(this.buttonAnimator.backgroundRes);
        this.buttonAnimator.button.setEnabled(true);
    }

    @Override
    public void onAnimationStart(Animator startAnimation) {
        super.onAnimationStart(startAnimation);
        this.buttonAnimator.button.setEnabled(false);
    }
}
