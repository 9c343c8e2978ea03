package app.ui.onboarding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.galmetia.goshare.R;

import java.util.ArrayList;

import app.country.Country;
import app.result2.Resource;
import com.galmetia.goshare.ui.onboarding.phonelogin.PhoneVerificationActivity;
import app.country.CountryAdapter;
import app.country.VerificationViewModel;
import app.databinding.PhoneLoginBaseBinding;
import app.dialog2.LegacyBaseFragment;
import app.ui.widget.ButtonAnimator;
import app.util.AppUtils;

/**
 * Second step: the user picks the country and enters the phone number; next asks the server to
 * text a code. The send result is handled by onSendCodeResult, which opens the code step.
 */
public class PhoneLoginFragment extends LegacyBaseFragment {
    public static final int DEFAULT_STATE = 0;

    /** The host: PhoneVerificationActivity (onSendCodeResult casts to it). */
    public interface PhoneLoginListener {
    }

    public PhoneLoginBaseBinding binding;
    public ButtonAnimator buttonStateHelper;
    public PhoneLoginListener listener;
    public VerificationViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.phonelogin_fragment, container, false);
        binding.setActionHandler(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<Country> countries = new ArrayList<>();
        countries.add(new Country());
        binding.countrySpinner.setAdapter(new CountryAdapter(getContext(), countries));
        binding.nextButton.setEnabled(false);
        binding.phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next is enabled once a number is entered; any edit hides the last error.
                binding.nextButton.setEnabled(!TextUtils.isEmpty(s));
                setErrorVisible(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        buttonStateHelper = new ButtonAnimator(getContext(), binding.nextButton);
        setErrorVisible(false);
        // Scoped to the activity: the code step reads the number and the PKCE verifier from it.
        viewModel = new ViewModelProvider(requireActivity(), settingsHelper).get(VerificationViewModel.class);
        // Was ResponseObserver kind 3.
        viewModel.sendCodeResult.observe(getViewLifecycleOwner(), this::onSendCodeResult);
    }

    /** The next button (through the binding): sends the code to the entered number. */
    public final void submitPhoneNumber() {
        Country country = (Country) binding.countrySpinner.getSelectedItem();
        viewModel.sendVerificationCode(binding.phoneEditText.getText().toString().trim(), country.dialCode);
    }

    /** Shows the text for a send-code error code (E05 blacklisted, E100 too many requests). */
    public final void showError(String errorCode) {
        int text;
        if ("E05".equalsIgnoreCase(errorCode)) {
            text = R.string.login_caption_blacklist;
        } else if ("E100".equalsIgnoreCase(errorCode)) {
            text = R.string.error_caption_too_many_request;
        } else if ("E01".equalsIgnoreCase(errorCode) || "E02".equalsIgnoreCase(errorCode)) {
            text = R.string.login_caption_invalid_phone;
        } else if (!AppUtils.hasInternetConnection(getContext())) {
            text = R.string.error_dialog_title_network_issue;
        } else {
            text = R.string.error_dialog_body_try_again_later;
        }
        binding.errorMessageView.setText(text);
    }

    /** 0 is VISIBLE and 8 is GONE; hiding also clears the message. */
    public final void setErrorVisible(boolean visible) {
        binding.errorIcon.setVisibility(visible ? 0 : 8);
        binding.errorMessageView.setVisibility(visible ? 0 : 8);
        if (!visible) {
            binding.errorMessageView.setText("");
        }
    }

    /**
     * The button comes back after success and failure, so the user can retry; a sent code moves
     * the host to step 2 with the selected dial code and the number.
     */
    public final void onSendCodeResult(Resource<String> resource) {
        if (resource.isNotLoading()) {
            buttonStateHelper.setAnimating(false);
            binding.nextButton.setEnabled(true);
            if (resource.hasData()) {
                // With no listener attached, a successful send moves to no next step.
                if (listener != null) {
                    String dialCode = ((Country) binding.countrySpinner.getSelectedItem()).dialCode;
                    Bundle bundle = new Bundle();
                    bundle.putString("arg_countrycode", dialCode);
                    bundle.putString("arg_phonenumber", resource.data);
                    // The listener must be a PhoneVerificationActivity, or this cast throws.
                    ((PhoneVerificationActivity) listener).showStep(2, bundle);
                }
            } else {
                // On failure, the result data is read as the error message string.
                showError((String) (Object) resource.data);
                setErrorVisible(true);
            }
        } else {
            buttonStateHelper.setAnimating(true);
            binding.nextButton.setEnabled(false);
            // Any old error is hidden while a new request runs.
            setErrorVisible(false);
        }
    }
}
