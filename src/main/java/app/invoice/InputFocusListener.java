/*
 * Focus listener for secondInputEditText: it hides the keyboard on focus loss and, while the
 * activity is attached, puts the window back in pan mode so the focused field stays in view.
 */
package app.invoice;

import android.view.View;
import android.view.WindowManager;

public final class InputFocusListener implements View.OnFocusChangeListener {

    public final InvoiceSettingsFragment fragment;

    public InputFocusListener(InvoiceSettingsFragment fragment) {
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
