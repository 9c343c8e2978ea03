/*
 * Adapts a dialog's cancel event to an AlertDialogs.DismissListener: on cancel it calls onDismiss
 * on the stored callback, and does nothing when that callback is null.
 */
package app.dialog2;

import android.content.DialogInterface;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final AlertDialogs.DismissListener callback;

    public CancelCallbackListener(final AlertDialogs.DismissListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        AlertDialogs.DismissListener callback = this.callback;
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
