/*
 * Animator listener that hides the fragment's clipView with View.GONE once the animation it is
 * attached to finishes. The base adapter's handler runs first.
 */
package app.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnEndListener extends AnimatorListenerAdapter {
    public final MapFragment fragment;

    public HideOnEndListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.clipView.setVisibility(View.GONE);
    }
}
