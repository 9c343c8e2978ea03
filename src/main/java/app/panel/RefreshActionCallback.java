/*
 * Dialog action callback that forwards a confirm to the scooter overlay's onRefresh. It skips the
 * call when the fragment has no overlay, and cancel does nothing.
 */
package app.panel;

import app.dialog2.AlertDialogs.ActionCallback;

public final class RefreshActionCallback implements ActionCallback {
    public final MapFragment owner;

    public RefreshActionCallback(MapFragment paramMapFragment) {
        this.owner = paramMapFragment;
    }

    @Override
    public final void onConfirm() {
        MapFragment.ScooterOverlay scooterOverlay = this.owner.scooterOverlay;
        if (scooterOverlay != null) {
            scooterOverlay.onRefresh();
        }
    }

    @Override
    public final void onCancel() {
    }
}
