/*
 * Dialog action callback that forwards a confirm to the scooter overlay's onShowDetail. It skips
 * the call when no overlay is set, and cancel does nothing.
 */
package app.panel;

import app.dialog2.AlertDialogs.ActionCallback;

public final class ShowDetailCallback implements ActionCallback {
    public final MapFragment owner;

    public ShowDetailCallback(MapFragment paramMapFragment) {
        this.owner = paramMapFragment;
    }

    @Override
    public final void onConfirm() {
        MapFragment.ScooterOverlay scooterOverlay = this.owner.scooterOverlay;
        if (scooterOverlay != null) {
            scooterOverlay.onShowDetail();
        }
    }

    @Override
    public final void onCancel() {
    }
}
