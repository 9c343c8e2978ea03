package app.messaging;

import java.util.List;

import zendesk.classic.messaging.MessagingItem;

/**
 * Pairs the selection listener, always an ItemEventListener here, with the view state.
 */
public final class OptionSelectionHolder {
    public final List<MessagingItem.Option> items = null;

    public final ResponseOptionListener listener;

    public final ViewState dispatcher;

    public OptionSelectionHolder(ItemEventListener itemEventListener, ViewState viewState) {
        this.listener = itemEventListener;
        this.dispatcher = viewState;
    }
}
