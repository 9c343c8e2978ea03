/*
 * Drives TakePhotoFragment's countdown digit from the countdown animator: 3 at start, one less on
 * each repeat, and hidden when the animator ends or is cancelled.
 */
package app.scan;

import android.animation.Animator;

public final class CountdownAnimatorListener implements Animator.AnimatorListener {
    public final TakePhotoFragment fragment;

    public CountdownAnimatorListener(TakePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        fragment.countdown = 3;
        fragment.binding.titleText.setText(Integer.toString(fragment.countdown));
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        fragment.binding.titleText.setAlpha(0f);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        fragment.binding.titleText.setAlpha(0f);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        // With the two repeats the fragment sets, the digit reads 3, 2, 1; the fragment's repeat
        // count decides the lowest number.
        fragment.countdown--;
        fragment.binding.titleText.setText(Integer.toString(fragment.countdown));
    }
}
