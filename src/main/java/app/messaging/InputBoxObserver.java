/*
 * Pushes each observed view state into the input box by setting the hint, the enabled flag, the
 * input type and the attachments indicator. A null state is ignored and the box keeps its previous
 * settings.
 */
package app.messaging;

import app.chat.attachment.AttachmentMenuDialog;

import com.galmetia.goshare.R;

import vm.AttachmentSettings;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxObserver implements androidx.lifecycle.c0_2 {

    public final zendesk.classic.messaging.ui.d_2 presenter;
    public final InputBox inputBox;
    public final AttachmentMenuDialog attachmentsHandler;

    public InputBoxObserver(zendesk.classic.messaging.ui.d_2 presenter, InputBox inputBox,
                            AttachmentMenuDialog attachmentsHandler) {
        this.presenter = presenter;
        this.inputBox = inputBox;
        this.attachmentsHandler = attachmentsHandler;
    }

    @Override
    public void d(Object o) {
        zendesk.classic.messaging.ui.e_2 viewState = (zendesk.classic.messaging.ui.e_2) o;
        this.presenter.getClass();
        if (viewState != null) {
            String inputBoxTitle = viewState.f;
            // When qi.d_2.a returns false for the state's title, the hint falls back to the
            // zui_hint_type_message string resource.
            if (!qi.d_2.a(inputBoxTitle)) {
                inputBoxTitle = this.presenter.a.getString(R.string.zui_hint_type_message);
            }

            this.inputBox.setHint(inputBoxTitle);
            this.inputBox.setEnabled(viewState.c);
            this.inputBox.setInputType(viewState.h);
            AttachmentSettings attachmentSettings = viewState.g;
            // When attachments are enabled, each update installs a new click listener and sets the
            // count from the size of presenter.c.a. Otherwise the listener is removed and the
            // count is left as it was.
            if (attachmentSettings != null && attachmentSettings.enabled) {
                this.inputBox.setAttachmentsIndicatorClickListener(new AttachmentsClickListener(presenter, attachmentsHandler));
                this.inputBox.setAttachmentsCount(presenter.c.a.size());
            } else {
                this.inputBox.setAttachmentsIndicatorClickListener(null);
            }
        }

    }
}
