/*
 * Ends the center button's animation sequence: the button is shown again, and the background
 * returns to full size with a white filter.
 */
package app.filter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.PorterDuff;

public final class ScaleResetListener extends AnimatorListenerAdapter {
    public final RecommendView owner;

    public ScaleResetListener(RecommendView recommendView) {
        this.owner = recommendView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        RecommendView recommendView = this.owner;
        recommendView.centerButton.setVisibility(0);
        recommendView.centerBackground.setScaleX(1.0f);
        recommendView.centerBackground.setScaleY(1.0f);
        // -1 is opaque white as an ARGB int, the same color the tint animation starts from.
        recommendView.centerBackground.getBackground().mutate().setColorFilter(-1, PorterDuff.Mode.SRC);
    }
}
