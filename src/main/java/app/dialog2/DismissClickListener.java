/*
 * Click listener that dismisses the given AlertDialog. Action 1 and every other value take
 * separate branches that each just call dismiss, so the action never changes the effect.
 */
package app.dialog2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int action;

    public DismissClickListener(final AlertDialog dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            default: {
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
