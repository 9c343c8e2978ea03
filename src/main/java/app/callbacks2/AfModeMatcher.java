/*
 * AfModeMatcher is a one-shot capture-result check for an AF mode change. It finishes the
 * session's pending AF-mode completer once a capture result shows the requested AF mode and passes
 * the session-updated check against the stored timestamp.
 */
package app.callbacks2;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import futures.FutureAdapter;

/**
 * Completes the pending AF mode request once a capture result reports the expected AF mode
 * for the given session update.
 */
public final class AfModeMatcher implements ConversationDto.ChoiceCallback {
    public final FocusController session;
    public final int afMode;
    public final long timestamp;

    public AfModeMatcher(FocusController session, int afMode, long timestamp) {
        this.session = session;
        this.afMode = afMode;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult result) {
        FocusController session = this.session;
        session.getClass();
        // Returning false keeps this callback registered for the next capture result, because the
        // dispatcher in DispatchRunnable2 drops only callbacks that return true.
        if (result.get(CaptureResult.CONTROL_AF_MODE).intValue() != afMode || !ConversationDto.isSessionUpdated(result, timestamp)) {
            return false;
        }
        // The completer is cleared after it is set, so a later matching result cannot complete it
        // a second time.
        FutureAdapter.Completer<Void> afRun = session.afModeCompleter;
        if (afRun != null) {
            afRun.set(null);
            session.afModeCompleter = null;
        }
        return true;
    }
}
