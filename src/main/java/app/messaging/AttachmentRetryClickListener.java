package app.messaging;

import android.view.View;

/**
 * Installed by MessageCellHelper for attachment items whose status ordinal is 1.
 */
public final class AttachmentRetryClickListener implements View.OnClickListener {
    public final AttachmentMessageItem cell;

    public AttachmentRetryClickListener(AttachmentMessageItem attachmentMessageItem) {
        this.cell = attachmentMessageItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        throw null;
    }
}
