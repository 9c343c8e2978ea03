package app.map;

import android.animation.ValueAnimator;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import markers.MapMarker;

/**
 * Sends each animated value straight to the marker delegate. The animator must produce Float
 * values, or the cast fails.
 */
public final class ZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MapMarker target;

    public ZoomAnimationListener(MapMarker marker) {
        this.target = marker;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float f = (Float) valueAnimator.getAnimatedValue();
        try {
            this.target.delegate.setAnimatedValue(f);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
