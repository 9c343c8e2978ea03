package app.messaging;

import zendesk.classic.messaging.MessagingItem;
import zendesk.classic.messaging.ui.StackedResponseOptionsView;

public final class StackedResponseOptionsListener implements ResponseOptionListener {
    public final OptionSelectionHolder holder;
    public final StackedResponseOptionsView view;

    public StackedResponseOptionsListener(StackedResponseOptionsView stackedResponseOptionsView, OptionSelectionHolder optionSelectionHolder) {
        this.view = stackedResponseOptionsView;
        this.holder = optionSelectionHolder;
    }

    @Override
    public final void onSelected(MessagingItem.Option option) {
        ResponseOptionsAdapter responseOptionsAdapter = this.view.adapter;
        responseOptionsAdapter.selectedOption = option;
        // Only the first row whose option equals the choice is refreshed, so getItemViewType runs
        // again for that row.
        for (int i = 0; i < responseOptionsAdapter.getItemCount(); i++) {
            if (responseOptionsAdapter.getCurrentList().get(i).equals(option)) {
                responseOptionsAdapter.notifyItemChanged(i);
                break;
            }
        }
        this.holder.listener.onSelected(option);
    }
}
