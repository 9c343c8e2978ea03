/*
 * Runs when the first phase of the recommend view's center button animation ends. It hides and
 * resets the button, then starts a second 100 ms linear phase that shrinks the background to half
 * size while its tint moves from white to the aqua color. ColorUpdateListener applies the tint on
 * each frame of that phase, and ScaleResetListener restores the button and background when it
 * ends.
 */
package app.filter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;

import com.galmetia.goshare.R;

import androidx.core.content.ContextCompat;

public final class ButtonAnimationListener extends AnimatorListenerAdapter {
    public final RecommendView owner;
    /**
     * Pivot X that the center button gets back before it is shown again.
     */
    public final float pivotX;

    public ButtonAnimationListener(RecommendView recommendView, float f) {
        this.owner = recommendView;
        this.pivotX = f;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        RecommendView recommendView = this.owner;
        // Visibility 4 is INVISIBLE, so the button keeps its layout space while only the
        // background animates. Scale and pivot are reset now so the button reappears at normal
        // size.
        recommendView.centerButton.setVisibility(4);
        recommendView.centerButton.setScaleX(1.0f);
        recommendView.centerButton.setScaleY(1.0f);
        recommendView.centerButton.setPivotX(this.pivotX);
        RecommendView recommendView3 = this.owner;
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(recommendView3.centerBackground, "scaleX", new float[]{1.0f, 0.5f});
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(recommendView3.centerBackground, "scaleY", new float[]{1.0f, 0.5f});
        Context context = recommendView3.context;
        ValueAnimator ofArgb = ValueAnimator.ofArgb(new int[]{ContextCompat.getColor(context, android.R.color.white), ContextCompat.getColor(context, R.color.aqua)});
        ofArgb.addUpdateListener(new ColorUpdateListener(recommendView3));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(100);
        animatorSet.addListener(new ScaleResetListener(this.owner));
        animatorSet.playTogether(ofFloat, ofFloat2, ofArgb);
        animatorSet.start();
    }
}
