/*
 * Dialog action callback that forwards a confirm to the scooter overlay's onReload. It skips the
 * call when no overlay is set, and cancel does nothing.
 */
package app.panel;

import app.dialog2.AlertDialogs.ActionCallback;

public final class ReloadActionCallback implements ActionCallback {
    public final MapFragment owner;

    public ReloadActionCallback(MapFragment paramMapFragment) {
        this.owner = paramMapFragment;
    }

    @Override
    public final void onConfirm() {
        MapFragment.ScooterOverlay scooterOverlay = this.owner.scooterOverlay;
        if (scooterOverlay != null) {
            scooterOverlay.onReload();
        }
    }

    @Override
    public final void onCancel() {
    }
}
