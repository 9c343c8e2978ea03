/*
 * Dialog action callback that opens the app's settings screen from the fragment's context on
 * confirm. Cancel does nothing.
 */
package app.panel;

import app.dialog2.AlertDialogs.ActionCallback;
import app.util.AppUtils;

public final class SettingsOpenCallback implements ActionCallback {
    public final MapFragment owner;

    public SettingsOpenCallback(MapFragment paramMapFragment) {
        this.owner = paramMapFragment;
    }

    @Override
    public final void onConfirm() {
        AppUtils.openAppSettings(this.owner.getContext());
    }

    @Override
    public final void onCancel() {
    }
}
