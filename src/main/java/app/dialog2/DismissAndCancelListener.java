/*
 * Click listener for a three-button dialog that dismisses the AlertDialog and then, if a
 * ThreeButtonCallback was supplied, calls its onNeutralClick. With a null callback the click only
 * dismisses.
 */
package app.dialog2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissAndCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final AlertDialogs.ThreeButtonCallback callback;

    public DismissAndCancelListener(final AlertDialog dialog,
            final AlertDialogs.ThreeButtonCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
        AlertDialogs.ThreeButtonCallback callback1 = this.callback;
        if (callback1 != null) {
            callback1.onNeutralClick();
        }
    }
}
