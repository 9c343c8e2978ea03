/*
 * Collects a corporate email, checks its format as it is typed, and submits it through the
 * activity-scoped PaymentViewModel. The text watcher enables the submit button only for text
 * matching Patterns.EMAIL_ADDRESS. submitEmail, which the keyboard's Done or Next action calls
 * while submit is enabled, posts loading to pendingResult and sends the address with RxJava.
 * onSubmitResult receives each pendingResult value: loading locks the field and animates the
 * button, success opens CheckCorporateEmailFragment with the address, and failure maps the HTTP
 * status and the server's error code to a caption under the field. errorCodeOf is shared with
 * LeaveDialogListener.
 */
package ui.corporate;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.galmetia.goshare.R;


import java.util.HashMap;
import java.util.regex.Matcher;

import app.binding.BindingInflater;
import app.dialog2.AlertDialogs;
import app.util.AppUtils;
import com.galmetia.goshare.ui.MainActivity;
import logging.Logger;
import app.databinding.EmailBindingBase;
import app.dialog2.LegacyBaseFragment;
import app.payment2.PaymentViewModel;
import app.result2.Resource;
import app.scooter.data.ScooterDao;
import app.service.AuthService;
import app.ui.widget.ButtonAnimator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

public class EnterCorporateEmailFragment extends LegacyBaseFragment {

    public static final int DEFAULT_FLAG = 0;

    public EmailBindingBase binding;
    public ButtonAnimator inputValidator;
    public ScooterDao tracker;
    public PaymentViewModel viewModel;

    /**
     * The address is read once and captured by the map lambda, so the success value is exactly
     * what was sent even if the field changes later.
     */
    public final void submitEmail() {
        PaymentViewModel model = viewModel;
        String email = binding.emailField.getText().toString();
        Resource loading = Resource.loading(null);
        // Setting loading first makes onSubmitResult disable the field and animate the button
        // before the request is even subscribed.
        model.pendingResult.setValue(loading);
        AuthService authService = model.paymentRepository;
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        // A response that is not successful carries its HTTP status as errorCode and the body's
        // error_code as message, which onSubmitResult matches. A thrown error becomes code 0 with
        // an empty message and so falls to the generic caption.
        String token = authService.preferences.getAuthorizationHeader();
        // The network work runs on io. Handlers get results on main, where LiveData may be set
        // directly.
        // Was ConstantFunction 13, PaymentResultHandler 0, PaymentStatusHandler 0 and
        // InvoiceResultHandler 1: the outcome (the server's error code as message) reaches
        // pendingResult.
        model.track(authService.tokenApi.updateCorporateEmail(token, params)
                .subscribeOn(Schedulers.io())
                .map(response -> response.isSuccessful() ? Resource.success(email)
                        : Resource.error(response.code(), errorCodeOf(response), null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model.pendingResult::setValue, error -> model.pendingResult.setValue(Resource.error(0, "", null))));
    }

    /** The error_code of an error answer's JSON body, or "" when there is none. */
    public static String errorCodeOf(Response<?> response) {
        try {
            return new org.json.JSONObject(response.errorBody().string()).optString("error_code", "");
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container,
                                   final Bundle savedInstanceState) {
        binding = (EmailBindingBase) BindingInflater.inflateBinding(inflater,
                R.layout.enter_corporate_email_fragment, container, false, null);
        binding.setEmailPresenter(this);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Losing focus hides the keyboard that onViewCreated forces open.
        binding.emailField.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        binding.emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s,
                                          final int start,
                                          final int count,
                                          final int after) {
                // Ignored
            }

            @Override
            public void onTextChanged(final CharSequence s,
                                      final int start,
                                      final int before,
                                      final int count) {
                if (TextUtils.isEmpty(s)) {
                    binding.submitButton.setEnabled(false);
                    binding.emailField.setTextAppearance(R.style.OnBoardingInputHintTextStyle);
                } else {
                    Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(s);
                    if (matcher.matches()) {
                        binding.submitButton.setEnabled(true);
                    } else {
                        binding.submitButton.setEnabled(false);
                    }
                    binding.emailField.setTextAppearance(R.style.OnBoardingInputTextStyle);
                }
                // Each edit hides the error icon and clears the caption, so an earlier server
                // error disappears as soon as the user types.
                setLoading(false);
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Ignored
            }
        });

        // Done and Next both submit while Submit is enabled. Returning true consumes the action
        // so the keyboard does not move focus.
        binding.emailField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_NEXT) {
                if (binding.submitButton.isEnabled()) {
                    submitEmail();
                }
                return true;
            }
            // Other actions are not consumed, so the system handles them as usual.
            return false;
        });

        // Automatically show keyboard.
        binding.emailField.requestFocus();
        EditText editText = binding.emailField;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which the focus
        // listener and onPause do.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);

        inputValidator = new ButtonAnimator(getContext(), binding.submitButton);
        // The mode is set on the activity's window, not on this fragment, so it stays in effect
        // after this screen is left unless something else changes it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE);

        viewModel = new ViewModelProvider(
                requireActivity(), settingsHelper).get(PaymentViewModel.class);
        // The observer is bound to the view lifecycle, so a recreated view does not stack
        // observers.
        // Was ResponseObserver kind 10.
        viewModel.pendingResult.observe(getViewLifecycleOwner(), this::onSubmitResult);
    }

    /**
     * A bound email opens the check screen with it (arg_email); a failure shows the server code's
     * caption under the field.
     */
    public final void onSubmitResult(Resource<String> resource) {
        // A finished result re-enables the field and stops the animation before branching on
        // success or failure.
        if (resource.isNotLoading()) {
            inputValidator.setAnimating(false);
            binding.emailField.setEnabled(true);
            if (resource.hasData()) {
                CheckCorporateEmailFragment checkCorporateEmailFragment = new CheckCorporateEmailFragment();
                Bundle bundle = new Bundle();
                // The address is read from the field rather than from resource.data; the field was
                // disabled while the request ran, so it still holds the submitted text.
                bundle.putString("arg_email", binding.emailField.getText().toString());
                checkCorporateEmailFragment.setArguments(bundle);
                // Navigation needs a live MainActivity; otherwise it only logs the activity's
                // state and stays on this screen.
                if (getActivity() == null || getActivity().isDestroyed() || !(getActivity() instanceof MainActivity)) {
                    Logger.logMessage("Failed to open fragment. activity: " + getActivity() + ", isDestroyed: " + (getActivity() != null && getActivity().isDestroyed()));
                } else {
                    ((MainActivity) getActivity()).replaceFragment(checkCorporateEmailFragment, checkCorporateEmailFragment.getTag(), AppUtils.getSlideAnimIds());
                }
            } else {
                if (!AppUtils.hasInternetConnection(getContext())) {
                    // When offline, the caption shows the network title and the dialog opens, and
                    // the code table is skipped.
                    binding.errorMessage.setText(getString(R.string.error_dialog_title_network_issue));
                    AlertDialogs.showNetworkErrorDialog(getContext());
                } else {
                    // Errors are matched first by status code and then by the server code.
                    int errorCode = resource.errorCode;
                    // String.valueOf turns a null message into "null", which matches no code and
                    // keeps the default caption.
                    String errorMessage = String.valueOf(resource.message);
                    String errorText = getString(R.string.error_caption_coupon_try_again_later);
                    // Example: status 400 with message "e17" matches regardless of case and shows
                    // the used-by-yourself caption. A 400 or 404 with an unlisted code, a 409
                    // other than E21 or E35, or any other status, including 0 from a thrown error,
                    // keeps the try-again caption. A 429 ignores the message.
                    if (errorCode == 400) {
                        if (errorMessage.equalsIgnoreCase("E08")) {
                            errorText = getString(R.string.error_msg_business_mail_has_been_used_by_someone);
                        } else if (errorMessage.equalsIgnoreCase("E11")) {
                            errorText = getString(R.string.error_caption_enter_valid_email);
                        } else if (errorMessage.equalsIgnoreCase("E17")) {
                            errorText = getString(R.string.error_msg_business_mail_has_been_used_by_yourself);
                        } else if (errorMessage.equalsIgnoreCase("E36")) {
                            errorText = getString(R.string.error_msg_business_account_expired);
                        }
                    } else if (errorCode == 409) {
                        if (errorMessage.equalsIgnoreCase("E21") || errorMessage.equalsIgnoreCase("E35")) {
                            errorText = getString(R.string.error_msg_user_has_linked_business_account);
                        }
                    } else if (errorCode == 429) {
                        errorText = getString(R.string.error_caption_too_many_request);
                    } else if (errorCode == 404) {
                        if (errorMessage.equalsIgnoreCase("E04")) {
                            errorText = getString(R.string.error_dialog_body_contact_support);
                        } else if (errorMessage.equalsIgnoreCase("E18")) {
                            errorText = getString(R.string.error_msg_business_mail_not_in_whitelist);
                        }
                    }
                    binding.errorMessage.setText(errorText);
                }
                // Here true reveals the error icon beside the caption just set; it starts no
                // loading.
                setLoading(true);
            }
        } else {
            // While loading, the field is locked, the icon is hidden and setLoading(false) also
            // blanks the caption.
            inputValidator.setAnimating(true);
            binding.emailField.setEnabled(false);
            setLoading(false);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden on pause, for example when the check screen replaces this one,
        // because the forced keyboard does not close by itself.
        imm.hideSoftInputFromWindow(binding.emailField.getWindowToken(), 0);
    }

    /**
     * true shows the error icon; false hides it and empties the caption, which only onSubmitResult
     * fills.
     */
    public final void setLoading(final boolean isLoading) {
        binding.errorIcon.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (!isLoading) {
            binding.errorMessage.setText("");
        }
    }
}
