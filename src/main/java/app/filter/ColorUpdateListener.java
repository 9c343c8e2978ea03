/*
 * On each animation frame, paints the recommend view's center background with the animator's
 * current ARGB value.
 */
package app.filter;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;

public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RecommendView owner;

    public ColorUpdateListener(RecommendView recommendView) {
        this.owner = recommendView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // mutate() gives this drawable its own state, so the filter does not spread to other views
        // that share the background resource. SRC mode replaces the drawable's pixels with the
        // plain color.
        this.owner.centerBackground.getBackground().mutate().setColorFilter(((Integer) valueAnimator.getAnimatedValue()).intValue(), PorterDuff.Mode.SRC);
    }
}
