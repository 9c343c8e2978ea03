package app.onboarding.editname;

import app.dialog2.AlertDialogs;
import app.util.AppUtils;

/**
 * Confirm handler for the camera permission dialog; it opens the app's settings page through
 * AppUtils, and cancelling does nothing.
 */
public final class SettingsListener implements AlertDialogs.ActionCallback {
    public final ProfileFragment profile;

    public SettingsListener(ProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public void onConfirm(){
        AppUtils.openAppSettings(this.profile.getContext());
    }

    @Override
    public void onCancel(){

    }
}
