/*
 * Handles the keyboard action key on inputEditText. Next or Done moves focus to
 * secondInputEditText and opens the soft keyboard there, so the user can keep typing without
 * tapping the next field.
 */
package app.invoice;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class FieldEditorActionListener implements TextView.OnEditorActionListener {

    public final InvoiceSettingsFragment fragment;

    public FieldEditorActionListener(InvoiceSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            // Returning true consumes the action so the IME does not run its own handling as well;
            // other action ids return false.
            fragment.binding.secondInputEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until something hides it, which InputFocusListener
            // does when that field loses focus.
            imm.showSoftInput(fragment.binding.secondInputEditText, InputMethodManager.SHOW_FORCED);
            return true;
        }
        return false;
    }
}
