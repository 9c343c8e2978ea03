/*
 * Click listener that dismisses the given AlertDialog. The action code picks a switch branch, but
 * both branches, and any code other than 0 or 1, only call dismiss.
 */
package app.dialog2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CloseDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int action;

    public CloseDialogListener(final AlertDialog dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            default:
            case 0: {
                dialog.dismiss();
                break;
            }

            case 1: {
                dialog.dismiss();
                break;
            }
        }
    }
}
