package app.messaging;

import android.view.View;

import com.galmetia.goshare.R;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxFocusListener implements View.OnFocusChangeListener {
    public final InputBox inputBox;

    public InputBoxFocusListener(InputBox inputBox) {
        this.inputBox = inputBox;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        InputBox inputBox = this.inputBox;
        // z is the new focus state, true on gaining focus.
        if (z) {
            inputBox.a.setBackgroundResource(R.drawable.zui_background_composer_selected);
        } else {
            inputBox.a.setBackgroundResource(R.drawable.zui_background_composer_inactive);
        }
    }
}
