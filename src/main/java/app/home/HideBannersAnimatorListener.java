/*
 * Finishes hiding the animation view and its background when their animation ends or is cancelled.
 * Each view is set to GONE (8) and its alpha is put back to 1, so a later show only has to make it
 * visible again. Start and repeat do nothing.
 */
package app.home;

import android.animation.Animator;

import com.galmetia.goshare.ui.MainActivity;

public final class HideBannersAnimatorListener implements Animator.AnimatorListener {
    public final MainActivity activity;

    public HideBannersAnimatorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        MainActivity mainActivity = this.activity;
        mainActivity.binding.animationView.setVisibility(8);
        // The alpha is reset after hiding, so whatever alpha the animation left does not carry
        // over when the view is shown again.
        mainActivity.binding.animationView.setAlpha(1.0F);
        mainActivity.binding.animationViewBackground.setVisibility(8);
        mainActivity.binding.animationViewBackground.setAlpha(1.0F);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        MainActivity mainActivity = this.activity;
        mainActivity.binding.animationView.setVisibility(8);
        mainActivity.binding.animationView.setAlpha(1.0F);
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
