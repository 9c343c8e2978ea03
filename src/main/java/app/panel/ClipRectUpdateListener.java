/*
 * Animation update listener that clips the fragment's clipView to a horizontal band. The band
 * starts at the animator's current float value and runs to the stored width, over the full stored
 * height.
 */
package app.panel;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class ClipRectUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MapFragment fragment;
    public final float width;
    public final float height;

    public ClipRectUpdateListener(MapFragment fragment, float width, float height) {
        this.fragment = fragment;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object valueAnimator2 = valueAnimator.getAnimatedValue();
        // The cast requires a float animator, such as one made by ValueAnimator.ofFloat. Any other
        // value type throws ClassCastException here.
        float val = ((Float) valueAnimator2).floatValue();
        // Only the left edge moves, truncated to int. For example, a value of 120.7 with width 300
        // and height 80 gives the rect 120,0 to 300,80.
        Rect rect = new Rect((int) val, 0, (int) width, (int) height);
        this.fragment.clipView.setClipBounds(rect);
    }
}
