package app.intent;

import android.content.Context;
import android.content.Intent;

/** Handles a broadcast's intent, or the intent it wraps, answering the broadcast's result code. */
public interface IntentHandler {
    int handleWrappedIntent(Context context, Intent intent);

    int handleIntent(Context context, Intent intent);
}
