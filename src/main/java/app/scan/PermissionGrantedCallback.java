/*
 * Handles both buttons of TakePhotoFragment's camera permission dialog; each closes the fragment,
 * and confirm first opens the app settings screen.
 */
package app.scan;

import app.dialog2.AlertDialogs;
import app.util.AppUtils;

public final class PermissionGrantedCallback implements AlertDialogs.ActionCallback {
    public final TakePhotoFragment fragment;

    public PermissionGrantedCallback(TakePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        TakePhotoFragment fragment = this.fragment;
        // Settings are opened from the activity before the pop.
        AppUtils.openAppSettings(fragment.getActivity());
        fragment.popFragment();
    }

    @Override
    public final void onCancel() {
        int code = TakePhotoFragment.DEFAULT_CODE;
        fragment.popFragment();
    }
}
