package app.messaging;

import java.util.Date;

import zendesk.classic.messaging.g_2.g_3;

public final class ItemEventListener implements ResponseOptionListener {
    public final zendesk.classic.messaging.c_2 config;
    public final vm.m_2 eventSink;

    public ItemEventListener(vm.m_2 eventSink, zendesk.classic.messaging.c_2 config, zendesk.classic.messaging.g_2.h_2 item) {
        this.eventSink = eventSink;
        this.config = config;
    }

    @Override
    public final void onSelected(g_3 option) {
        // Dereferencing config.a makes a null value throw before the event is built.
        this.config.a.getClass();
        this.eventSink.d(new zendesk.classic.messaging.b_2.k_2(new Date()));
    }
}
