package app.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.galmetia.goshare.R;

import app.country.VerificationViewModel;
import app.databinding.AbstractOtpVerifyBinding;
import app.dialog2.LegacyBaseFragment;
import app.result2.Resource;
import app.country.ErrorDetail;
import app.dialog2.AlertDialogs;
import app.util.AppUtils;

import startup.StartActivityResolver;

/**
 * Third step: the user enters the texted code. Verify exchanges it for tokens; on success the
 * onboarding goes on to the next screen the resolver picks. The resend countdown and its errors
 * are handled by onCountdownResult through showResendState and errorText.
 */
public class VerificationCodeFragment extends LegacyBaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /** The host: PhoneVerificationActivity. */
    public interface VerificationCodeListener {
    }

    public AbstractOtpVerifyBinding binding;
    public VerificationCodeListener listener;
    public VerificationViewModel viewModel;
    /** The error line of the layout (error_message). */
    public TextView errorText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.submit_verification_code_fragment, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorText = view.findViewById(R.id.error_message);
        if (getArguments() != null) {
            TextView phoneText = view.findViewById(R.id.phone_number_text);
            phoneText.setText(getArguments().getString("arg_countrycode", "") + " " + getArguments().getString("arg_phonenumber", ""));
        }
        binding.verifyButton.setEnabled(false);
        binding.otpView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Verify is enabled once the six digits are in; any edit clears the last error.
                binding.verifyButton.setEnabled(s != null && s.length() == 6);
                errorText.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Scoped to the activity: it holds the number and the PKCE verifier of the code request.
        viewModel = new ViewModelProvider(requireActivity(), settingsHelper).get(VerificationViewModel.class);
        // Was ResponseObserver kind 4.
        viewModel.countdownResult.observe(getViewLifecycleOwner(), this::onCountdownResult);
        viewModel.verifyResult.observe(getViewLifecycleOwner(), this::onVerifyResult);
        viewModel.startCountdown();
    }

    /** The verify button (through the binding). */
    public final void submitVerificationCode() {
        CharSequence code = binding.otpView.getText();
        if (!TextUtils.isEmpty(code)) {
            viewModel.verifyCode(code.toString());
        }
    }

    /**
     * The resend row: 2 is a countdown tick (resend disabled, the "00:ss" text shown), 0 the end of
     * the countdown (resend enabled), 1 a code sent again (the countdown restarts after 3 s).
     */
    public final void showResendState(int state, String text) {
        if (state == 2) {
            binding.resendButton.setEnabled(false);
            binding.timerText.setVisibility(View.VISIBLE);
            binding.timerText.setText(text);
        } else if (state == 1) {
            binding.resendButton.setEnabled(false);
            binding.timerText.setVisibility(View.VISIBLE);
            binding.timerText.setText(R.string.login_caption_code_sent);
        } else {
            binding.resendButton.setEnabled(true);
            binding.timerText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tokens are stored by then (LoginResultConsumer): the resolver picks the next onboarding
     * screen and this host finishes. A failure shows its code's text.
     */
    public final void onVerifyResult(Resource<String> result) {
        if (!result.isNotLoading()) {
            binding.verifyButton.setEnabled(false);
            return;
        }
        binding.verifyButton.setEnabled(true);
        if (result.hasData()) {
            Class<?> next = new StartActivityResolver(viewModel.preferences).resolveStartActivity();
            startActivity(new Intent(requireActivity(), next));
            requireActivity().finish();
            return;
        }
        String errorCode = result.data == null ? "" : String.valueOf(result.data);
        if (errorCode.equalsIgnoreCase("A04") || errorCode.equalsIgnoreCase("E100")) {
            errorText.setText(R.string.error_caption_too_many_request);
        } else if (errorCode.equalsIgnoreCase("E05")) {
            errorText.setText(R.string.login_caption_blacklist);
        } else if (!AppUtils.hasInternetConnection(getContext())) {
            errorText.setText(R.string.error_dialog_title_network_issue);
        } else if (result.errorCode == 400 || result.errorCode == 403) {
            errorText.setText(R.string.login_caption_wrong_code);
        } else {
            errorText.setText(R.string.error_dialog_body_try_again_later);
        }
    }

    /** A tick or a sent code drives the resend caption; a failure maps its server code to text. */
    public final void onCountdownResult(Resource<ErrorDetail> resource) {
        if (!resource.isNotLoading()) {
            return;
        }
        if (resource.hasData()) {
            showResendState(resource.data.countdown, resource.data.message);
            return;
        }
        // The resend state is reset before the error is mapped.
        showResendState(0, "");
        ErrorDetail detail = resource.data;
        String errorCode = detail != null ? detail.errorCode : "";
        if (errorCode.equalsIgnoreCase("E07")) {
            errorText.setText(R.string.error_dialog_body_try_again_later);
        } else if (errorCode.equalsIgnoreCase("E100")) {
            errorText.setText(R.string.error_caption_too_many_request);
        } else if (errorCode.equalsIgnoreCase("E05")) {
            errorText.setText(R.string.login_caption_blacklist);
        } else if (!AppUtils.hasInternetConnection(getContext())) {
            errorText.setText(R.string.error_dialog_title_network_issue);
            AlertDialogs.showNetworkErrorDialog(getContext());
        } else {
            errorText.setText(R.string.error_dialog_body_try_again_later);
        }
    }
}
