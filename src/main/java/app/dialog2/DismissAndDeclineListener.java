/*
 * Click listener that dismisses the stored AlertDialog and then reports onCancel to the
 * ActionCallback. With a null callback the click is a plain dismiss.
 */
package app.dialog2;

import android.view.View;

public final class DismissAndDeclineListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final AlertDialogs.ActionCallback callback;

    public DismissAndDeclineListener(final androidx.appcompat.app.AlertDialog dialog,
            final AlertDialogs.ActionCallback callback) {
        this.dialog = dialog; this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
        AlertDialogs.ActionCallback callback1 = this.callback;
        if (callback1 != null)
            callback1.onCancel();
    }
}
