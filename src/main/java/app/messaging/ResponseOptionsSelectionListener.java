package app.messaging;

import java.util.Collections;

import zendesk.classic.messaging.MessagingItem;
import zendesk.classic.messaging.ui.ResponseOptionsView;

public final class ResponseOptionsSelectionListener implements ResponseOptionListener {
    public final OptionSelectionHolder holder;

    public final ResponseOptionsView view;

    public ResponseOptionsSelectionListener(ResponseOptionsView responseOptionsView, OptionSelectionHolder optionSelectionHolder) {
        this.view = responseOptionsView;
        this.holder = optionSelectionHolder;
    }

    @Override
    public final void onSelected(MessagingItem.Option option) {
        // submitList also resets the adapter's tap flag and its selected option.
        this.view.adapter.submitList(Collections.singletonList(option));
        this.holder.listener.onSelected(option);
    }
}
