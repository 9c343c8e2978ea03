/*
 * When an animation ends, first forwards the end to an optional wrapped listener, then restores
 * the owner's pager to full opacity and zero horizontal translation.
 */
package ui.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AlphaResetListener extends AnimatorListenerAdapter
{
    public final FloatingPanelFragment owner;

    public final Animator.AnimatorListener endListener;
    public AlphaResetListener(FloatingPanelFragment owner, AnimatorListenerAdapter listener)
    {
        super();
        this.owner = owner;
        this.endListener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        if (endListener != null)
            endListener.onAnimationEnd(animation);

        // The reset runs after the wrapped callback, so any alpha or translation that callback
        // sets is overridden.
        owner.pager.setAlpha(1.f);
        owner.pager.setTranslationX(0.f);
    }
}
