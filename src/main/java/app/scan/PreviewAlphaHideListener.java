/*
 * Leaves TakePhotoFragment's statusText fully transparent when fadeOutAnimator ends or is
 * cancelled; start and repeat do nothing.
 */
package app.scan;

import android.animation.Animator;

public final class PreviewAlphaHideListener implements Animator.AnimatorListener {
    public final TakePhotoFragment fragment;

    public PreviewAlphaHideListener(TakePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // onPlatesDetected sets it back to 1 as soon as a detection falls out of state 2.
        fragment.binding.statusText.setAlpha(0f);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        fragment.binding.statusText.setAlpha(0f);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
