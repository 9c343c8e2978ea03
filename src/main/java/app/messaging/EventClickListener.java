package app.messaging;

import android.view.View;

import java.util.Date;

public final class EventClickListener implements View.OnClickListener {
    public final zendesk.classic.messaging.c_2 config;
    public final vm.m_2 eventSink;
    public final zendesk.classic.messaging.a_2.a_3 actionType;

    public EventClickListener(vm.m_2 eventSink, zendesk.classic.messaging.c_2 config, zendesk.classic.messaging.a_2.a_3 actionType) {
        this.eventSink = eventSink;
        this.config = config;
        this.actionType = actionType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dereferences config.a first, so a null value throws NullPointerException and no event is
        // sent.
        this.config.a.getClass();
        this.eventSink.d(new zendesk.classic.messaging.b_2.d_2(this.actionType, new Date()));
    }
}
