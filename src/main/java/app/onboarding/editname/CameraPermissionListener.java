/*
 * Confirm handler for the document dialog that ProfileFragment shows from showVerificationError.
 * It checks the connection and the camera permission, then asks for the permission, offers the
 * licence re-upload dialog or launches verification. The dialog hands in its status code, and the
 * fragment's own state decides the rest.
 */
package app.onboarding.editname;

import app.dialog2.AlertDialogs;
import app.util.AppUtils;

public final class CameraPermissionListener implements AlertDialogs.ActionCallback{

    public final ProfileFragment profile;
    public final int verifyType;

    public CameraPermissionListener(ProfileFragment fragment, int verifyType) {
        this.profile = fragment;
        this.verifyType = verifyType;
    }

    @Override
    public void onConfirm(){
        ProfileFragment fragment = this.profile;
        int type = this.verifyType;
        // Status 0, 5, 6 and 15 always go on; any other status goes on only when the licence is
        // verified. For example, status 8 with an unverified licence just closes the dialog.
        if (type != 0 && type != 15 && type != 5 && type != 6) {
            if(!fragment.isDriverLicenseVerified()){
                return;
            }
        }
        if (!AppUtils.hasInternetConnection(fragment.getContext())) {
            AlertDialogs.showNetworkErrorDialog(fragment.getContext());
        } else {
            boolean isPermit = androidx.core.content.ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.CAMERA") == 0;
            if (!isPermit) {
                fragment.showCameraRationale = fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA");
                fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 200);
            } else {
                if (fragment.isDriverLicenseVerified()) {
                    fragment.dialog = fragment.showReuploadDialog();
                } else {
                    fragment.startVerification(fragment.pendingVerifyType);    // start verification process activity
                }
            }
        }


    }

    @Override
    public void onCancel(){
        // Do nothing
    }
}
