/*
 * Handles the buttons of a dialog on the scooter photo screen. Confirm uploads the stored scooter
 * image for the fragment's rental, and cancel pops the activity's back stack.
 */
package app.scan;

import app.dialog2.AlertDialogs;
import logging.Logger;
import app.util.AppUtils;

import java.io.File;

public final class FileSaveDialogListener implements AlertDialogs.ActionCallback {
    public final ScooterPhotoFragment fragment;

    public FileSaveDialogListener(ScooterPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        ScooterPhotoFragment scooterPhotoFragment = this.fragment;
        // requireContext throws IllegalStateException when the fragment is detached. That
        // exception is logged and no upload starts.
        try {
            File file = new File(AppUtils.getScooterImagePath(scooterPhotoFragment.requireContext()));
            scooterPhotoFragment.viewModel.uploadPhoto(scooterPhotoFragment.rentalId, file, scooterPhotoFragment.fromReceipt);
        } catch (IllegalStateException e) {
            int defaultCode = ScooterPhotoFragment.DEFAULT_CODE;
            Logger.logException(e);
        }
    }

    @Override
    public final void onCancel() {
        ScooterPhotoFragment scooterPhotoFragment = this.fragment;
        // getActivity returns null once the fragment is detached, so the pop is skipped then.
        if (scooterPhotoFragment.getActivity() != null) {
            scooterPhotoFragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
