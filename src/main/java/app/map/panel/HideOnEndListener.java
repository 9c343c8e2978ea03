/*
 * When an animation ends, hides the panel's card unless the panel is still busy. If it is busy,
 * the card is shown again at full opacity and redrawn from the panel's last stored state.
 */
package app.map.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HideOnEndListener extends AnimatorListenerAdapter {

    public final ScooterInfoPanel owner;

    public HideOnEndListener(ScooterInfoPanel view) {
        super();
        this.owner = view;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ScooterInfoPanel panel = this.owner;
        if(!panel.isBusy) {
            panel.cardLayout.setVisibility(4);
        }
        else {
            // 0 is View.VISIBLE, and alpha is set back to 1 so the card is fully opaque before it
            // is rendered.
            panel.cardLayout.setVisibility(0);
            panel.cardLayout.setAlpha(1f);
            panel.render(panel.lastState);
        }
    }
}
