/*
 * Puts a button back to full opacity when an animation it listens to is cancelled, so an
 * interrupted animation never leaves it partly transparent.
 */
package app.filter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageButton;

public final class AlphaResetListener extends AnimatorListenerAdapter {
    public final View view;

    public AlphaResetListener(ImageButton imageButton) {
        this.view = imageButton;
    }

    /**
     * Only cancellation resets alpha; a normal end leaves whatever alpha the animation reached.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        this.view.setAlpha(1.0f);
    }
}
