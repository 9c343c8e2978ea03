package app.messaging;

import zendesk.classic.messaging.g_2.g_3;

/**
 * Called with the option the user picked from a response options list.
 */
public interface ResponseOptionListener {
    void onSelected(g_3 option);
}
