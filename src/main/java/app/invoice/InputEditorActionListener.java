/*
 * Handles the action key on secondInputEditText: Next or Done calls submit on the fragment, then
 * hides the keyboard, and returns true so the IME does not also act on the key.
 */
package app.invoice;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class InputEditorActionListener implements TextView.OnEditorActionListener {

    public final InvoiceSettingsFragment fragment;

    public InputEditorActionListener(InvoiceSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submit();
            fragment.hideKeyboard(v);
            return true;
        }
        return false;
    }
}
