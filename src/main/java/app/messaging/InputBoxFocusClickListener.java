package app.messaging;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxFocusClickListener implements View.OnClickListener {
    public final InputBox inputBox;

    public InputBoxFocusClickListener(InputBox inputBox) {
        this.inputBox = inputBox;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InputBox inputBox = this.inputBox;
        inputBox.b.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) inputBox.getContext().getSystemService("input_method");
        // getSystemService can return null; then focus still moves but the keyboard is left alone.
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(2, 1);
        }
    }
}
