/*
 * Click listener whose only effect is to dismiss the AlertDialog it was built with; no callback is
 * involved.
 */
package app.dialog2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissOnlyListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissOnlyListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }
}
