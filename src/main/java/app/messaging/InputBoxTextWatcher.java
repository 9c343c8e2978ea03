package app.messaging;

import android.text.Editable;
import android.text.TextWatcher;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxTextWatcher extends ym.l_2 {
    public final InputBox inputBox;

    public InputBoxTextWatcher(InputBox inputBox) {
        this.inputBox = inputBox;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        boolean hasText = qi.d_2.a(editable.toString());
        InputBox inputBox = this.inputBox;
        int attachmentsCount = inputBox.c.getAttachmentsCount();
        boolean z = true;
        // The flag is false only when qi.d_2.a returns false and there are no attachments; for
        // example, a false result with 2 attachments still gives true.
        if (!hasText && attachmentsCount <= 0) {
            z = false;
        }
        inputBox.c(z);
        TextWatcher textWatcher = inputBox.f;
        if (textWatcher != null) {
            textWatcher.afterTextChanged(editable);
        }
    }
}
