/*
 * Hides the splash overlay on the main activity once its fade-out animation stops. End and cancel
 * both set alpha to 0 and visibility to GONE (8), so the overlay disappears even when the
 * animation is cut short. Start and repeat do nothing.
 */
package app.home;

import android.animation.Animator;

import com.galmetia.goshare.ui.MainActivity;

public final class FadeOutAnimatorListener implements Animator.AnimatorListener {
    public final MainActivity activity;

    public FadeOutAnimatorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        MainActivity mainActivity = this.activity;
        // Both alpha and visibility are set, so a fade stopped at a partial alpha still leaves the
        // view fully hidden and taking no layout space.
        mainActivity.binding.flashScreenView.setAlpha(0.0F);
        mainActivity.binding.flashScreenView.setVisibility(8);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        MainActivity mainActivity = this.activity;
        mainActivity.binding.flashScreenView.setAlpha(0.0F);
        mainActivity.binding.flashScreenView.setVisibility(8);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
