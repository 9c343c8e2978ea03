/*
 * Updates the submit button while inputEditText is edited and clears this field's error icon on
 * every change, which also empties titleText.
 */
package app.invoice;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class FieldTextWatcher implements TextWatcher {

    public final InvoiceSettingsFragment fragment;

    public FieldTextWatcher(InvoiceSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // The button is enabled only when this field and secondInputEditText both hold text. No
        // invoiceType test is needed because refreshForm fills and shows this field only for
        // TYPE_UBN.
        if (TextUtils.isEmpty(s) || fragment.binding.secondInputEditText.getText().length() == 0) {
            fragment.binding.submitButton.setEnabled(false);
        } else {
            fragment.binding.submitButton.setEnabled(true);
        }
        fragment.setTaxErrorVisible(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
