package app.messaging;

import android.view.View;

public final class FailedTextClickListener implements View.OnClickListener {
    public final TextMessageItem cell;

    public FailedTextClickListener(TextMessageItem textMessageItem) {
        this.cell = textMessageItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MessageCellCallback messageCellCallback = this.cell.callback;
        // The callback is read on each click; when it is null the tap does nothing.
        if (messageCellCallback != null) {
            ((zendesk.classic.messaging.ui.c_2.a_2) messageCellCallback).a();
        }
    }
}
