/*
 * Each click sends the event sink a new event stamped with the current time.
 */
package app.messaging;

import android.view.View;

import java.util.Date;

import vm.EventSink;

public final class SendClickListener implements View.OnClickListener {

    public final EventSink eventSink;
    public final zendesk.classic.messaging.c_2 timestampSource;

    public SendClickListener(zendesk.classic.messaging.i_2 eventSink, zendesk.classic.messaging.c_2 timestampSource) {
        this.eventSink = eventSink;
        this.timestampSource = timestampSource;
    }

    @Override
    public void onClick(View view) {
        // The timestamp is taken with new Date() when the click happens, so two clicks give two
        // separate events.
        zendesk.classic.messaging.b_2.j_2 event = new zendesk.classic.messaging.b_2.j_2(new Date());
        this.eventSink.d(event);
    }
}
