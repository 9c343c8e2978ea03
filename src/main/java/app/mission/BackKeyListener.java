/*
 * Consumes the back key's release (KEYCODE_BACK 4, ACTION_UP 1), so the dialog ignores back
 * presses.
 */
package app.mission;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        return keyCode == 4 && keyEvent.getAction() == 1;
    }
}
