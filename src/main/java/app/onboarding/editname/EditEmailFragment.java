/*
 * Edits the user's email address. onViewCreated prefills the field from arguments, keeps Submit
 * enabled only while the text matches Patterns.EMAIL_ADDRESS, and observes the view model's
 * result. submitEmail posts a loading resource and asks EditNameViewModel to update the email.
 * onEmailResult then toggles the button animation and the field, goes back on success, or shows an
 * error caption chosen from the network state and the error code. The keyboard is shown on focus
 * and hidden on pause or on focus loss.
 */
package app.onboarding.editname;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.result2.Resource;
import app.databinding.AbstractEmailEntryBinding;
import app.dialog2.LegacyBaseFragment;
import app.scooter.data.ScooterDao;
import app.ui.widget.ButtonAnimator;
import app.util.AppUtils;
import app.dialog2.AlertDialogs;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

public class EditEmailFragment extends LegacyBaseFragment {

    public AbstractEmailEntryBinding binding;
    public ButtonAnimator buttonController;
    /**
     * Email passed in the arguments; submitEmail compares the typed text against it.
     */
    public String email;
    public PreferenceHelper preferenceHelper;
    /**
     * Passed with preferenceHelper to AppUtils.clearUserData when the result is a 403.
     */
    public ScooterDao analytics;

    public EditNameViewModel viewModel;

    public EditEmailFragment() {
    }

    /**
     * Hiding also clears the caption; showing keeps whatever text onEmailResult set.
     */
    public void setErrorVisible(boolean visible) {
        binding.errorIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            binding.errorMessage.setText("");
        }
    }

    public void submitEmail() {
        String current = email;
        String input = binding.emailEditText.getText().toString();
        // The comparison ignores case, so an email that differs only in letter case just goes back
        // without a request. A null stored email never matches, so the text is always submitted.
        if (input.equalsIgnoreCase(current)) {
            getActivity().onBackPressed();
        } else {
            EditNameViewModel model = viewModel;
            String newEmail = binding.emailEditText.getText().toString();
            // Posting loading first makes the observer disable the field and start the button
            // animation before the update runs.
            Resource loading = Resource.loading(null);
            model.result.setValue(loading);
            // Was ResultMapper, ResultConsumer and ErrorConsumer kind 2: the saved profile is
            // stored and posted; a failure posts an error with the throwable's message.
            model.updateEmail(newEmail);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = (AbstractEmailEntryBinding) androidx.databinding.DataBindingUtil.inflate(
                inflater, R.layout.edit_email_fragment, container, false, null);

        // Binds this fragment as the layout's viewModel variable, so layout expressions can reach
        // its public methods.
        binding.setViewModel(this);

        return binding.getRoot();
    }

    /**
     * Hides the keyboard whenever the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();

        View view = binding.emailEditText;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Makes sure that the soft keyboard is displayed when this view is presented.
        binding.emailEditText.requestFocus();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments stay, so an editor that the system recreates still knows the current
        // email. Submit starts enabled only if the prefilled email is valid.
        if (getArguments() != null) {
            email = getArguments().getString("arg_enter_email");
            // Prefilled text gets the input style, not the hint style used for empty text.
            binding.emailEditText.setTextAppearance(R.style.OnBoardingInputTextStyle);
            binding.emailEditText.setText(email);
            if (Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.getText()).matches()) {
                binding.submitButton.setEnabled(true);
            } else {
                binding.submitButton.setEnabled(false);
            }
        }

        binding.emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Same focus behaviour as SoftInputFocusListener: hide on focus loss, forced show
                // on focus gain.
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } else {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                }
            }
        });

        binding.emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text switches to the hint style and disables Submit; any change also
                // clears a shown error.
                if (TextUtils.isEmpty(s)) {
                    binding.submitButton.setEnabled(false);
                    binding.emailEditText.setTextAppearance(R.style.OnBoardingInputHintTextStyle);
                } else {
                    // Example: text without an @ fails the pattern and keeps Submit disabled.
                    if (Patterns.EMAIL_ADDRESS.matcher(s).matches() ) {
                        binding.submitButton.setEnabled(true);
                    } else {
                        binding.submitButton.setEnabled(false);
                    }

                    binding.emailEditText.setTextAppearance(R.style.OnBoardingInputTextStyle);
                }
                setErrorVisible(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Both Next and Done submit straight away while Submit is enabled.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (binding.submitButton.isEnabled()) {
                        submitEmail();
                    }
                    // Next and Done are reported as handled even when Submit is disabled, so the
                    // IME action does nothing else.
                    handled = true;
                }

                return handled;
            }
        });

        // onEmailResult animates this ButtonAnimator on Submit while a request is loading.
        buttonController = new ButtonAnimator(getContext(), binding.submitButton);
        // Resizes the window when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Scoped to this fragment and built by the settingsHelper factory. Results are delivered
        // only while the view lifecycle is active.
        viewModel = new ViewModelProvider(this, settingsHelper).get(EditNameViewModel.class);
        // Was ResponseObserver kind 13.
        viewModel.result.observe(getViewLifecycleOwner(), this::onEmailResult);
    }

    /** Loading holds the form; success goes back; a failure shows its message under the field. */
    public void onEmailResult(Resource resource) {
        String message = "";
        // isNotLoading covers both success and failure; the loading branch below locks the form.
        if (resource.isNotLoading()) {
            buttonController.setAnimating(false);
            binding.emailEditText.setEnabled(true);
            if (resource.hasData()) {
                getActivity().onBackPressed();
            } else {
                // With no connection, the network caption and dialog are shown and the error code
                // is not consulted.
                if (!AppUtils.hasInternetConnection(getContext())) {
                    binding.errorMessage.setText(getString(R.string.error_dialog_title_network_issue));
                    AlertDialogs.showNetworkErrorDialog(getContext());
                } else {
                    // Example: 429 gives the too-many-requests caption, and 500 gives the
                    // try-later caption.
                    int errorCode = resource.errorCode;
                    if (errorCode != 400) {
                        if (errorCode != 403) {
                            if (errorCode != 429) {
                                message = getString(R.string.error_dialog_body_try_again_later);
                            } else {
                                message = getString(R.string.error_caption_too_many_request);
                            }
                        } else {
                            // A 403 clears stored user data and opens phone verification instead
                            // of setting a caption, so message keeps its initial value.
                            AppUtils.clearUserData(analytics, preferenceHelper);
                            startActivity(AppUtils.createPhoneVerificationIntent(getContext()));
                        }
                    } else if (String.valueOf(resource.message).contains("E08")) {
                        message = getString(R.string.error_caption_enter_exited_email);
                    } else {
                        // Any other 400 code shows the valid-email caption.
                        message = getString(R.string.error_caption_enter_valid_email);
                    }
                    binding.errorMessage.setText(message);
                }
                // Runs for every failure branch, including a 403 and no connection.
                setErrorVisible(true);
            }
        } else {
            buttonController.setAnimating(true);
            binding.emailEditText.setEnabled(false);
            setErrorVisible(false);
        }
    }
}
