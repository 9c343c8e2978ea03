/*
 * Animation update listener that clips the fragment's clipView on every frame. The visible band
 * runs from the animated float value to the stored width, at full stored height.
 */
package app.panel;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class TextClipUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MapFragment fragment;
    public final float width;
    public final float height;

    public TextClipUpdateListener(MapFragment fragment, float width, float height) {
        this.fragment = fragment;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object valueAnimator2 = valueAnimator.getAnimatedValue();
        float val = ((Float) valueAnimator2).floatValue();
        // ZoomAnimationEndListener animates the value from the width down to 0. With width 300 the
        // rect is empty at 300, shows the right half at 150, and shows all of it at 0.
        Rect rect = new Rect((int) val, 0, (int) width, (int) height);
        this.fragment.clipView.setClipBounds(rect);
    }
}
