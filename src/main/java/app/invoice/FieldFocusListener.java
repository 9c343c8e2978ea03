/*
 * Focus listener for inputEditText: it hides the keyboard when the field loses focus and, while
 * the activity is attached, puts the window back in pan mode so the focused field stays in view.
 */
package app.invoice;

import android.view.View;
import android.view.WindowManager;

public final class FieldFocusListener implements View.OnFocusChangeListener {

    public final InvoiceSettingsFragment fragment;

    public FieldFocusListener(InvoiceSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            fragment.hideKeyboard(v);
        }

        if (fragment.getActivity() != null) {
            fragment.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }
}
