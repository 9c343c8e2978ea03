/*
 * Decides what follows a panel transition animation from the fragment's status. With
 * PanelMode.NONE it plays the info panel's close animation, which hides the content at its end. It
 * then resets panel state, reloads boundaries, marks the panel ready and posts startRunnable. For
 * any other status it restores the content view to visible, opaque, unscaled and untranslated, and
 * re-renders the last state unless the panel is busy.
 */
package app.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.map.panel.HideOnEndListener;
import app.map.panel.ScooterInfoPanel;

public final class PanelTransitionEndListener extends AnimatorListenerAdapter {
    public final MapFragment fragment;

    public PanelTransitionEndListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        MapFragment fragment = this.fragment;
        if (fragment.status == PanelMode.NONE) {
            ScooterInfoPanel panel = fragment.scooterInfoPanel;
            panel.closeAnimator.setTarget(panel.contentView);
            panel.closeAnimator.addListener(new HideOnEndListener(panel));
            panel.closeAnimator.start();
            panel.isExpanded = false;
            fragment.clearPanelState();
            fragment.loadBoundaries();
            fragment.isPanelReady = true;
            fragment.handler.post(fragment.startRunnable);
            return;
        }
        ScooterInfoPanel panel = fragment.scooterInfoPanel;
        panel.contentView.setVisibility(0);
        panel.contentView.setAlpha(1.0F);
        panel.contentView.setScaleX(1.0F);
        panel.contentView.setScaleY(1.0F);
        panel.contentView.setTranslationY(0.0F);
        if (!panel.isBusy) {
            panel.render(panel.lastState);
        }
    }
}
