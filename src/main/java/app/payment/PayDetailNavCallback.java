/*
 * Closes the detail screen from the error dialog: confirming pops the activity's fragment back
 * stack, and cancelling does nothing.
 */
package app.payment;

import app.dialog2.AlertDialogs;

public final class PayDetailNavCallback implements AlertDialogs.ActionCallback {
    public final PayDetailFragment fragment;

    public PayDetailNavCallback(PayDetailFragment payDetailFragment) {
        this.fragment = payDetailFragment;
    }

    @Override // app.dialog2.AlertDialogs.ActionCallback
    public final void onConfirm() {
        // Once the fragment is detached, getActivity returns null and confirming does nothing.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override // app.dialog2.AlertDialogs.ActionCallback
    public final void onCancel() {
    }
}
