/*
 * Dialog action callback that forwards a confirm to the fragment's scooter overlay onDismiss. It
 * skips the call while no overlay is set, and cancel does nothing.
 */
package app.panel;

import app.dialog2.AlertDialogs.ActionCallback;

public final class DismissActionCallback implements ActionCallback {
    public final MapFragment owner;

    public DismissActionCallback(MapFragment paramMapFragment) {
        this.owner = paramMapFragment;
    }

    @Override
    public final void onConfirm() {
        MapFragment.ScooterOverlay scooterOverlay = this.owner.scooterOverlay;
        if (scooterOverlay != null) {
            scooterOverlay.onDismiss();
        }
    }

    @Override
    public final void onCancel() {
    }
}
