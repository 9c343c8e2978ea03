/*
 * Updates the submit button while secondInputEditText is edited and clears this field's error icon
 * on every change, which also empties the message in titleText.
 */
package app.invoice;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class InputTextWatcher implements TextWatcher {

    public final InvoiceSettingsFragment fragment;

    public InputTextWatcher(InvoiceSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // 1 is the value of TYPE_UBN in the fragment, and that type needs both this field and
        // inputEditText filled. Other types need only this field. For example, in UBN, typing here
        // while inputEditText is empty leaves the button disabled.
        if (fragment.invoiceType == 1) {
            if (!TextUtils.isEmpty(s) && fragment.binding.inputEditText.getText().length() != 0) {
                fragment.binding.submitButton.setEnabled(true);
            } else {
                fragment.binding.submitButton.setEnabled(false);
            }
        } else {
            if (TextUtils.isEmpty(s)) {
                fragment.binding.submitButton.setEnabled(false);
            } else {
                fragment.binding.submitButton.setEnabled(true);
            }
        }
        fragment.setMobileErrorVisible(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
