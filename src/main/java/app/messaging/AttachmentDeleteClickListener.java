/*
 * Click handler MessageCellHelper installs on attachment cells whose status ordinal is 2; a click
 * calls a() on the cell's callback.
 */
package app.messaging;

import android.view.View;

public final class AttachmentDeleteClickListener implements View.OnClickListener {
    public final AttachmentMessageItem cell;

    public AttachmentDeleteClickListener(AttachmentMessageItem attachmentMessageItem) {
        this.cell = attachmentMessageItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MessageCellCallback messageCellCallback = this.cell.callback;
        // A null callback makes the click a no-op; a callback of another implementation fails the
        // cast.
        if (messageCellCallback != null) {
            ((zendesk.classic.messaging.ui.c_2.a_2) messageCellCallback).a();
        }
    }
}
