/*
 * On any focus change, calls the composer's a(true) when its field a has focus, and a(false) only
 * when neither a nor c has focus and c's text is null or empty.
 */
package app.ui.composer;

import android.text.Editable;
import android.view.View;

import strings.LocaleUtils;

import zendesk.ui.android.conversation.composer.MessageComposerView;

public final class ComposerFocusListener implements View.OnFocusChangeListener {

    public final MessageComposerView composerView;

    public ComposerFocusListener(MessageComposerView composerView) {
        this.composerView = composerView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int h = MessageComposerView.h;
        MessageComposerView composer = this.composerView;
        if (composer.a.hasFocus()) {
            composer.a(true);
        } else if (!composer.c.hasFocus()) {
            Editable text = composer.c.getText();
            // When c still holds text after losing focus, neither call is made.
            if (text == null || LocaleUtils.isEmpty(text)) {
                composer.a(false);
            }
        }
    }
}
