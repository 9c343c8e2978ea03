package app.messaging;

import java.util.Collections;

import zendesk.classic.messaging.g_2.g_3;
import zendesk.classic.messaging.ui.ResponseOptionsView;

public final class ResponseOptionsSelectionListener implements ResponseOptionListener {
    public final OptionSelectionHolder holder;

    public final ResponseOptionsView view;

    public ResponseOptionsSelectionListener(ResponseOptionsView responseOptionsView, OptionSelectionHolder optionSelectionHolder) {
        this.view = responseOptionsView;
        this.holder = optionSelectionHolder;
    }

    @Override
    public final void onSelected(g_3 option) {
        // Collapses the list to the chosen option. submitList also re-enables taps and clears the
        // selection before the holder's listener is told.
        this.view.a.submitList(Collections.singletonList(option));
        this.holder.listener.onSelected(option);
    }
}
