/*
 * Restores full opacity to a view when its animation is cancelled, so an interrupted fade does not
 * leave it partly transparent. A normal end leaves alpha where the animation put it.
 */
package app.map.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageButton;

public final class ResetAlphaListener extends AnimatorListenerAdapter {

    public final View view;

    public ResetAlphaListener(ImageButton button) {
        super();
        this.view = button;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        this.view.setAlpha(1f);
    }
}
