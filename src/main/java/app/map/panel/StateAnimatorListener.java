/*
 * Reacts to a panel animation. A cancel clears the beep icon's alpha to zero. An end acts only
 * when the listener was built with action 2: it restores the beep button, then pulses it with the
 * last state's error.beepDue value.
 */
package app.map.panel;

import android.animation.Animator;

public final class StateAnimatorListener implements Animator.AnimatorListener {

    public final int action;
    public final ScooterInfoPanel owner;

    public StateAnimatorListener(ScooterInfoPanel view, int action) {
        super();
        this.owner = view;
        this.action = action;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.owner.beepIcon.setAlpha(0f);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if(this.action == 2) {
            ScooterInfoPanel panel = this.owner;
            ScooterInfoPanel.restoreBeepButton(panel);
            panel.pulseBeepButton(panel.lastState.error.beepDue);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
