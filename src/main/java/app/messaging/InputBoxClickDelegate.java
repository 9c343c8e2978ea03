package app.messaging;

import android.view.View;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxClickDelegate implements View.OnClickListener {
    public final InputBox inputBox;

    public InputBoxClickDelegate(InputBox inputBox) {
        this.inputBox = inputBox;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read at click time so a listener assigned later still applies; with none set, the click
        // does nothing.
        View.OnClickListener onClickListener = this.inputBox.g;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
