/*
 * Dialog key listener that reports the Back key as handled, so the dialog ignores it, and leaves
 * every other key unhandled.
 */
package app.panel;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int defaultValue = AgreementDialogFragment.DEFAULT_VALUE;
        return i == KeyEvent.KEYCODE_BACK;
    }
}
