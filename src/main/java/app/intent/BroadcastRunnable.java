/*
 * Runs the handling of a received broadcast as a task, passing either the intent wrapped inside it
 * or the broadcast intent itself to the handler, then completes the broadcast's pending result.
 * The pending result is finished both after handling and when the handler throws, so a failing
 * handler still releases the broadcast before the error propagates.
 */
package app.intent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

public final class BroadcastRunnable implements Runnable {
    public final IntentHandler handler;
    public final Intent intent;
    public final Context context;
    public final boolean ordered;
    public final BroadcastReceiver.PendingResult pendingResult;

    public BroadcastRunnable(IntentHandler intentHandler, Intent intent, Context context, boolean ordered, BroadcastReceiver.PendingResult pendingResult) {
        this.handler = intentHandler;
        this.intent = intent;
        this.context = context;
        this.ordered = ordered;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        int resultCode;
        Intent intent;
        Intent intent2 = this.intent;
        BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
        IntentHandler intentHandler = this.handler;
        intentHandler.getClass();
        try {
            // An extra under "wrapped_intent" that is missing or is not an Intent falls back to
            // handling the outer intent.
            Parcelable parcelableExtra = intent2.getParcelableExtra("wrapped_intent");
            if (parcelableExtra instanceof Intent) {
                intent = (Intent) parcelableExtra;
            } else {
                intent = null;
            }
            Context activity = this.context;
            if (intent != null) {
                resultCode = intentHandler.handleWrappedIntent(activity, intent);
            } else {
                resultCode = intentHandler.handleIntent(activity, intent2);
            }
            // Only ordered broadcasts pass a result code on to later receivers, so the code is
            // recorded just for those.
            if (this.ordered) {
                pendingResult.setResultCode(resultCode);
            }
            pendingResult.finish();
        } catch (Throwable th) {
            pendingResult.finish();
            throw th;
        }
    }
}
