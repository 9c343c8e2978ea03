package app.ui.widget;

import android.view.View;

import app.editor.OptionsCallback;

/** The options dialog's negative button: tells the callback, if there is one. */
public final class OptionsNegativeListener implements View.OnClickListener {
    public final OptionsCallback callback;

    public OptionsNegativeListener(OptionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) callback.onNegative();
    }
}
