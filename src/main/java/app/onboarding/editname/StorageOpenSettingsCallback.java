/*
 * Alert dialog callback for the storage permission. Confirming passes the EditAvatarDialog's
 * context to AppUtils.openAppSettings, and cancelling does nothing.
 */
package app.onboarding.editname;

import app.dialog2.AlertDialogs;
import app.util.AppUtils;

public final class StorageOpenSettingsCallback implements AlertDialogs.ActionCallback {

	public final EditAvatarDialog fragment;

	public StorageOpenSettingsCallback(EditAvatarDialog editAvatarDialog) {
		fragment = editAvatarDialog;
	}

	@Override
	public void onConfirm() {
		AppUtils.openAppSettings(fragment.getContext());
	}

	@Override
	public void onCancel() {
	}

}
