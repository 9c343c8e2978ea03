/*
 * Chains a bounce onto the end of another animation on the owner's pager. When the attached
 * animation ends, a 50 ms scaleX squeeze from 0.9 to 0.8 starts. When the squeeze ends, a 200 ms
 * scaleX restore from 0.8 to 1 and a 200 ms translationX slide from -20 to 0 run together, and
 * auto-scroll is restarted. The optional wrapped listener sees the start of the squeeze and the
 * end of the restore.
 */
package ui.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

public final class BounceAnimatorListener extends AnimatorListenerAdapter
{
    public final FloatingPanelFragment owner;
    public final ObjectAnimator animator;
    public final Animator.AnimatorListener endListener;

    public BounceAnimatorListener(FloatingPanelFragment owner, ObjectAnimator animator, AnimatorListenerAdapter listener)
    {
        this.owner = owner;
        this.animator = animator;
        this.endListener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);

        // The explicit start value sets scaleX to 0.9 at once, whatever the pager's current scale
        // is.
        ObjectAnimator scaleBack = ObjectAnimator.ofFloat(owner.pager, "scaleX", 0.9f, 0.8f);
        scaleBack.setInterpolator(new LinearInterpolator());
        // This sets the duration of scaleBack.
        scaleBack.setDuration(50);
        scaleBack.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation)
            {
                super.onAnimationStart(animation);
                if (endListener != null)
                    endListener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator scaleAnimation)
            {
                super.onAnimationEnd(scaleAnimation);
                ObjectAnimator restore = ObjectAnimator.ofFloat(owner.pager, "scaleX", 0.8f, 1.f);
                restore.setDuration(200);
                restore.setInterpolator(new LinearInterpolator());
                restore.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator endAnimation)
                    {
                        super.onAnimationEnd(endAnimation);
                        if (endListener != null)
                            endListener.onAnimationEnd(endAnimation);
                    }
                });
                restore.start();

                // The slide runs alongside the restore with the same duration, so both settle at
                // the same moment.
                ObjectAnimator marginAnimation = ObjectAnimator.ofFloat(owner.pager, "translationX", -20.f, 0.f);
                marginAnimation.setInterpolator(new LinearInterpolator());
                marginAnimation.setDuration(200);
                marginAnimation.start();

                // Runs as soon as the restore starts, not when it finishes. Position 0 means the
                // first advance, after 4 s, goes to item 1.
                owner.scheduleAutoScroll(0);
            }
        });
        scaleBack.start();
    }
}
