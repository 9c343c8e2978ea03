/*
 * Sets a marker's opacity to the animator's current value each frame, producing a fade.
 */
package app.map;

import android.animation.ValueAnimator;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.model.Marker;

public final class ZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Marker target;

    public ZoomAnimationListener(Marker marker) {
        this.target = marker;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; 0 is fully transparent and 1 fully opaque.
        float f = (Float) valueAnimator.getAnimatedValue();
        this.target.setAlpha(f);
    }
}
