/*
 * Focus listener for an EditNameFragment field. Losing focus calls the owner's hideKeyboard with
 * the view. Gaining focus asks the InputMethodManager from the owner's context to show the soft
 * keyboard with SHOW_FORCED.
 */
package app.onboarding.editname;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputFocusListener implements View.OnFocusChangeListener {

    public final EditNameFragment owner;

    public SoftInputFocusListener(EditNameFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            owner.hideKeyboard(v);
        } else {
            InputMethodManager imm = (InputMethodManager) owner.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        }
    }

}
