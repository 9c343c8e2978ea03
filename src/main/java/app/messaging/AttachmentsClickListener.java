/*
 * On click, shows the attachment menu dialog unless it is already showing, then calls
 * presenter.b.e.j(0) and clears presenter.c.a.
 */
package app.messaging;

import android.view.View;

import app.chat.attachment.AttachmentMenuDialog;

public final class AttachmentsClickListener implements View.OnClickListener {

    public final zendesk.classic.messaging.ui.d_2 presenter;
    public final AttachmentMenuDialog dialog;

    public AttachmentsClickListener(zendesk.classic.messaging.ui.d_2 presenter, AttachmentMenuDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if(!dialog.isShowing())
            dialog.show();
        presenter.b.e.j(0);
        presenter.c.a.clear();
    }
}
