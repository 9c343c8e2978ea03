/*
 * Moves a marker's vertical anchor each animation frame, keeping it horizontally centred.
 */
package app.map;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.Marker;

public final class OffsetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Marker target;

    public OffsetAnimationListener(Marker marker) {
        this.target = marker;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Anchor y is a fraction of icon height: an animated 0.5 gives 1.0, the bottom edge.
        float f = (Float) valueAnimator.getAnimatedValue() + 0.5f;
        this.target.setAnchor(0.5f, f);
    }
}
