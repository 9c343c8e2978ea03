/*
 * Pins scanFrame at full opacity once shutterAnimator ends or is cancelled, whatever alpha the
 * blink stopped at.
 */
package app.scan;

import android.animation.Animator;

public final class PreviewAlphaResetListener implements Animator.AnimatorListener {
    public final TakePhotoFragment fragment;

    public PreviewAlphaResetListener(TakePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Only a frame outside state 2 in onPlatesDetected hides it again.
        fragment.binding.scanFrame.setAlpha(1f);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        fragment.binding.scanFrame.setAlpha(1f);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
