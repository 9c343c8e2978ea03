/*
 * Turns text edits into typing events through the presenter. The first edit while the typing flag
 * is false sends a start event. Every edit schedules typingRunnable to run TYPING_DELAY after that
 * edit.
 */
package app.messaging;

import android.text.Editable;

import app.chat.attachment.SimpleTextWatcher;

import java.util.Date;

import vm.MessagingPresenter;

public final class TypingWatcher extends SimpleTextWatcher {

    public final zendesk.classic.messaging.ui.d_2 presenter;

    public TypingWatcher(zendesk.classic.messaging.ui.d_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        MessagingPresenter messagingPresenter = this.presenter.e;
        // While already typing only the stop timeout is restarted; otherwise a start event goes out first.
        if (messagingPresenter.typing) {
            // removeCallbacks drops every pending post of the runnable, so only the most recent
            // edit's delay is left queued.
            messagingPresenter.handler.removeCallbacks(messagingPresenter.typingRunnable);
            messagingPresenter.handler.postDelayed(messagingPresenter.typingRunnable, MessagingPresenter.TYPING_DELAY);
        } else {
            // The flag is set before the event is sent, so later edits take the reschedule-only
            // branch until something clears it.
            messagingPresenter.typing = true;

            zendesk.classic.messaging.b_2.m_2 event = new zendesk.classic.messaging.b_2.m_2(new Date());
            messagingPresenter.eventSink.d(event);
            messagingPresenter.handler.postDelayed(messagingPresenter.typingRunnable, MessagingPresenter.TYPING_DELAY);
        }
    }
}
