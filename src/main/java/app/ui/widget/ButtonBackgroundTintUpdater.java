/*
 * On each frame, applies the background animator's current color to the button's background as a
 * color filter.
 */
package app.ui.widget;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;

public final class ButtonBackgroundTintUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ButtonAnimator buttonAnimator;

    public ButtonBackgroundTintUpdater(ButtonAnimator buttonAnimator) {
        this.buttonAnimator = buttonAnimator;
    }

    /**
     * The background must be a StateListDrawable or the cast throws. mutate() keeps the filter off
     * other views that share that drawable's state.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ((StateListDrawable) this.buttonAnimator.button.getBackground()).mutate().setColorFilter(((Integer) animation.getAnimatedValue()).intValue(),
                PorterDuff.Mode.SRC);
    }
}
