/*
 * Does the same end-of-animation cleanup as the banner listener, but only for the animation
 * background. On end or cancel the background becomes GONE (8) with alpha reset to 1, and the
 * foreground animation view is left untouched.
 */
package app.home;

import android.animation.Animator;

import com.galmetia.goshare.ui.MainActivity;

public final class HideSecondaryAnimatorListener implements Animator.AnimatorListener {
    public final MainActivity activity;

    public HideSecondaryAnimatorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        MainActivity mainActivity = this.activity;
        mainActivity.binding.animationViewBackground.setVisibility(8);
        // Resetting alpha here means the background is fully opaque the next time it is shown,
        // whatever alpha the animation stopped at.
        mainActivity.binding.animationViewBackground.setAlpha(1.0F);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        MainActivity mainActivity = this.activity;
        mainActivity.binding.animationViewBackground.setVisibility(8);
        mainActivity.binding.animationViewBackground.setAlpha(1.0F);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
