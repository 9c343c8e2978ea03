/*
 * Click listener that chooses its behaviour from an action code and casts its untyped target and
 * payload differently in each branch. Codes 0, 1 and 2 treat target as an AlertDialog and payload
 * as a possibly null ActionCallback, and each dismisses the dialog before the callback runs. Code
 * 0 reports onCancel, while 1 and 2 both report onConfirm. Any other code, like 3, treats target
 * as an AttachmentMenuListener and payload as an AttachmentMenuDialog, tells the listener a
 * document was selected, and then dismisses the menu.
 */
package app.dialog2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.chat.attachment.AttachmentMenuDialog;
import app.chat.attachment.AttachmentMenuListener;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements View.OnClickListener {
    // action 0: dismiss and cancel - 1, 2: dismiss and confirm -
    // other: attachment menu document selection
    public final int action;
    public final Object payload;
    public final Object target;

    public DialogActionListener(final int action, final Object target, final Object payload) {
        this.action = action; this.target = target; this.payload = payload;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            default:
            // The casts throw ClassCastException if the constructor got objects of other types.
            // The Kotlin null checks then throw on a null reference before the listener is told
            // anything.
            case 3: {
                AttachmentMenuListener listener = (AttachmentMenuListener) target;
                AttachmentMenuDialog dialog = (AttachmentMenuDialog) payload;
                int menuIndex = AttachmentMenuDialog.menuIndex;
                Intrinsics.checkNotNullParameter(listener, "$action");
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                listener.onSelectDocumentClicked();
                dialog.dismiss();
                break;
            }

            case 2: {
                AlertDialog dialog = (AlertDialog) target;
                AlertDialogs.ActionCallback callback = (AlertDialogs.ActionCallback) payload;
                // The dialog is dismissed even when no callback was supplied.
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
            }

            case 1: {
                AlertDialog dialog = (AlertDialog) target;
                AlertDialogs.ActionCallback callback = (AlertDialogs.ActionCallback) payload;
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
            }

            case 0: {
                AlertDialog dialog = (AlertDialog) target;
                AlertDialogs.ActionCallback callback = (AlertDialogs.ActionCallback) payload;
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            }
        }
    }
}
