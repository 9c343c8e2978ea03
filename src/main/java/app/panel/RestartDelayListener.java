/*
 * When the attached animation ends, posts the fragment's hideRunnable to its handler with a 2000
 * ms delay. ZoomAnimationEndListener attaches it to the text reveal animation.
 */
package app.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RestartDelayListener extends AnimatorListenerAdapter {
    public final MapFragment fragment;

    public RestartDelayListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        MapFragment fragment = this.fragment;
        fragment.handler.postDelayed(fragment.hideRunnable, 2000L);
    }
}
