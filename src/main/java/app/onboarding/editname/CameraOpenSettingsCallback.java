/*
 * Alert dialog callback for the camera permission. Confirming passes the EditAvatarDialog's
 * context to AppUtils.openAppSettings, and cancelling does nothing.
 */
package app.onboarding.editname;

import app.dialog2.AlertDialogs;
import app.util.AppUtils;

public final class CameraOpenSettingsCallback implements AlertDialogs.ActionCallback {

	public final EditAvatarDialog fragment;

	public CameraOpenSettingsCallback(EditAvatarDialog editAvatarDialog) {
		fragment = editAvatarDialog;
	}

	@Override
	public void onConfirm() {
		AppUtils.openAppSettings(fragment.getContext());
	}

	@Override
	public void onCancel() {
		// Do nothing.
	}

}
