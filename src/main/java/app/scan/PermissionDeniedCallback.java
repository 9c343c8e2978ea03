/*
 * Closes TakePhotoFragment through its popFragment when the camera permission dialog is dismissed.
 */
package app.scan;

import app.dialog2.AlertDialogs;

public final class PermissionDeniedCallback implements AlertDialogs.DismissListener {
    public final TakePhotoFragment fragment;

    public PermissionDeniedCallback(TakePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        fragment.popFragment();
    }
}
