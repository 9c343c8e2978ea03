/*
 * Restyles the name field as the user types, using the hint style while it is empty and the input
 * style once it has text.
 */
package app.onboarding.editname;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galmetia.goshare.R;

public final class EditNameTextWatcher implements TextWatcher {
    public final EditNameFragment fragment;

    public EditNameTextWatcher(EditNameFragment editNameFragment) {
        this.fragment = editNameFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
        if (TextUtils.isEmpty(charSequence)) {
            this.fragment.binding.nameEditText.setTextAppearance(R.style.OnBoardingInputHintTextStyle);
        } else {
            this.fragment.binding.nameEditText.setTextAppearance(R.style.OnBoardingInputTextStyle);
        }
        // Every change clears any shown error, including the change from setText in onViewCreated,
        // so the first name shown starts without one.
        this.fragment.setProgressVisible(false);
    }
}
