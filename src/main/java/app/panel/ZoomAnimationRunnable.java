/*
 * Starts one round of the scan-screen attention effect. First it resets the title, the QR text and
 * three button views to full opacity. Then it plays a freshly inflated zoom_in_out set on each of
 * the five views. Only the QR text's set carries ZoomAnimationEndListener, which begins the clip
 * reveal that ends by scheduling hideRunnable.
 */
package app.panel;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;

import com.galmetia.goshare.R;

public final class ZoomAnimationRunnable implements Runnable {
    public final MapFragment fragment;

    public ZoomAnimationRunnable(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MapFragment fragment = this.fragment;
        // Alpha is reset before the context check, so the views become opaque even when no
        // animation can start.
        fragment.titleView.setAlpha(1.0F);
        fragment.qrText.setAlpha(1.0F);
        fragment.leftButtonView.setAlpha(1.0F);
        fragment.centerButtonView.setAlpha(1.0F);
        fragment.rightButtonView.setAlpha(1.0F);
        if (fragment.getContext() == null) {
            return;
        }
        // Each view gets its own inflated set, because loadAnimator returns a new instance and a
        // set's target applies to all its children.
        AnimatorSet animSet = (AnimatorSet) AnimatorInflater.loadAnimator(fragment.getContext(), R.animator.zoom_in_out);
        animSet.setTarget(fragment.titleView);
        animSet.start();
        animSet = (AnimatorSet) AnimatorInflater.loadAnimator(fragment.getContext(), R.animator.zoom_in_out);
        animSet.setTarget(fragment.qrText);
        // Only this set's end triggers the next step; the other four sets finish without
        // listeners.
        animSet.addListener(new ZoomAnimationEndListener(this));
        animSet.start();
        animSet = (AnimatorSet) AnimatorInflater.loadAnimator(fragment.getContext(), R.animator.zoom_in_out);
        animSet.setTarget(fragment.rightButtonView);
        animSet.start();
        animSet = (AnimatorSet) AnimatorInflater.loadAnimator(fragment.getContext(), R.animator.zoom_in_out);
        animSet.setTarget(fragment.leftButtonView);
        animSet.start();
        animSet = (AnimatorSet) AnimatorInflater.loadAnimator(fragment.getContext(), R.animator.zoom_in_out);
        animSet.setTarget(fragment.centerButtonView);
        animSet.start();
    }
}
