/*
 * Click listener that routes on an action code and casts its untyped payload and target separately
 * in each branch. Action 0 confirms through an optional ActionCallback and then dismisses the
 * AlertDialog, the reverse of the order used by the dismiss-first listeners. Action 1 opens the
 * WebLinkView's url with an ACTION_VIEW intent started from the payload view's context. Any other
 * code passes the AttachmentItem to a Kotlin function handler.
 */
package app.dialog2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.attachments.AttachmentConstants;
import app.attachments.AttachmentItem;
import app.weblink.WebLinkView;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {
    // action 0: confirm and dismiss a dialog - 1: open a link -
    // other: attachment item click
    public final int action;
    public final Object payload;
    public final Object target;

    public MultiActionClickListener(final int action, final Object payload, final Object target) {
        this.action = action; this.payload = payload; this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            // Unlisted actions fall into case 2 and cast payload to Function1 and target to
            // AttachmentItem.
            default:
            case 2: {
                Function1 handler = (Function1) payload;
                AttachmentItem item = (AttachmentItem) target;
                int itemIndex = AttachmentConstants.itemIndex;
                Intrinsics.checkNotNullParameter(handler, "$onAttachmentItemClicked");
                Intrinsics.checkNotNullParameter(item, "$item");
                handler.invoke(item);
                break;
            }

            case 1: {
                View view1 = (View) payload;
                WebLinkView view2 = (WebLinkView) target;
                int viewId = WebLinkView.viewId;
                Intrinsics.checkNotNullParameter(view1, "$view");
                Intrinsics.checkNotNullParameter(view2, "this$0");
                // Starting an activity needs a Context, and here it is taken from the payload view
                // rather than from the WebLinkView.
                Intent intent = new Intent("android.intent.action.VIEW");
                String url = view2.url;
                // A null url raises the Kotlin uninitialized-property exception naming "url", so
                // no activity is started.
                if (url != null) {
                    // Uri.parse does not validate the string. If no installed activity can handle
                    // the resulting intent, startActivity throws ActivityNotFoundException.
                    intent.setData(Uri.parse(url));
                    ContextCompat.startActivity(view1.getContext(), intent, null);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("url");
                    throw null;
                }
            }

            case 0: {
                AlertDialogs.ActionCallback callback = (AlertDialogs.ActionCallback) payload;
                AlertDialog dialog = (AlertDialog) target;
                // The callback runs before dismiss, so it still sees the dialog showing. A null
                // callback still leads to the dismiss.
                if (callback != null) {
                    callback.onConfirm();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
