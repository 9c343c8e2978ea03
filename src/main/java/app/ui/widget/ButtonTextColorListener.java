/*
 * Attached to the text color animator. When the pulse is cancelled, it restores the button's text
 * colors from textColorRes.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public final class ButtonTextColorListener extends AnimatorListenerAdapter {
    public final ButtonAnimator buttonAnimator;

    public ButtonTextColorListener(ButtonAnimator buttonAnimator) {
        this.buttonAnimator = buttonAnimator;
    }

    @Override
    public void onAnimationCancel(Animator cancelAnimation) {
        // Restore the button's normal text colors once the pulsing stops
        ColorStateList textColors = ContextCompat.getColorStateList(this.buttonAnimator.context,
                this.buttonAnimator.textColorRes);
        // A ColorStateList replaces the single color set on each frame, so the per-state colors,
        // such as pressed and disabled, come back.
        this.buttonAnimator.button.setTextColor(textColors);
    }

    @Override
    public void onAnimationStart(Animator startAnimation) {
        super.onAnimationStart(startAnimation);
    }
}
