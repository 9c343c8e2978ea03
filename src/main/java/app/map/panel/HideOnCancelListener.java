/*
 * Hides the owning panel's center button once an animation stops, whether it ran to its end or was
 * cancelled, so the button ends up invisible either way.
 */
package app.map.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HideOnCancelListener extends AnimatorListenerAdapter {

    public final ScooterInfoPanel owner;

    public HideOnCancelListener(ScooterInfoPanel view) {
        super();
        this.owner = view;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        // Visibility 4 is View.INVISIBLE, so the button is hidden but keeps its place in the
        // layout.
        this.owner.centerButton.setVisibility(4);
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.owner.centerButton.setVisibility(4);
    }
}
