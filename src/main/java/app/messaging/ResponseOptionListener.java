package app.messaging;

import zendesk.classic.messaging.MessagingItem;

/**
 * Called with the option the user picked from a response options list.
 */
public interface ResponseOptionListener {
    void onSelected(MessagingItem.Option option);
}
