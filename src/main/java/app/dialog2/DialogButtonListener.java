/*
 * Click listener for an AlertDialog button that dismisses the dialog and then, when a callback was
 * given, calls its onConfirm. Both branches and any other action code do the same, so the action
 * value never changes the outcome.
 */
package app.dialog2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;
    public final AlertDialogs.ActionCallback callback;

    public DialogButtonListener(final AlertDialog dialog, final AlertDialogs.ActionCallback callback, final int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            default:
            case 1: {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
            }

            case 0: {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
            }
        }
    }
}
