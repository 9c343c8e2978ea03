/*
 * Dialog callback given with the error-code 403 or 100117 dialog: confirm pops the scooter photo
 * fragment, cancel does nothing.
 */
package app.scan;

import app.dialog2.AlertDialogs;

public final class RetryDialogListener implements AlertDialogs.ActionCallback {
    public final ScooterPhotoFragment fragment;

    public RetryDialogListener(ScooterPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        this.fragment.popFragment();
    }
}
