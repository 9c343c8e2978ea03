/*
 * Collects an e-mail address, allows submission only for a well-formed address, and sends it
 * through an EmailViewModel shared with the host activity. onViewCreated wires the input
 * listeners, builds the ButtonAnimator, obtains the ViewModel and observes its emailResult.
 * submitEmail pushes a loading Resource into that same LiveData before starting the request, so
 * onEmailResult drives the whole cycle. While loading, the button pulses and the input is locked;
 * afterwards the fragment either routes onward on data or maps the error code to a caption.
 * viewModel and buttonAnimator exist only after onViewCreated, so submitEmail and onEmailResult
 * depend on it having run.
 */
package app.ui.email;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.DataBindingUtil;
import app.databinding.AbstractEmailVerifyBinding;
import app.dialog2.LegacyBaseFragment;
import app.scooter.data.ScooterDao;
import app.ui.widget.ButtonAnimator;
import app.result2.Resource;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util.AppUtils;
import com.galmetia.goshare.ui.onboarding.email.EmailActivity;

import email.EmailCompleteCallback;
import email.EmailSuccessCallback;
import email.EmailTimerCallback;
import email.EmailViewModel;

public class EnterEmailFragment extends LegacyBaseFragment {
    public AbstractEmailVerifyBinding binding;
    public ButtonAnimator buttonAnimator;
    public EnterEmailCallbacks listener;
    /**
     * Set in onViewCreated from the activity's ViewModelProvider, so it is the same instance that
     * any other fragment of that activity gets for EmailViewModel.
     */
    public EmailViewModel viewModel;

    public ScooterDao settings;

    public PreferenceHelper preferenceHelper;

    public static final int defaultValue = 0;

    public interface EnterEmailCallbacks {
    }

    public final void submitEmail() {
        EmailViewModel emailViewModel = viewModel;
        String obj = binding.emailEditText.getText().toString();
        // Loading is posted first, synchronously on the main thread, so onEmailResult locks the
        // input and starts the button animation before any network work begins.
        Resource loading = Resource.loading(null);
        emailViewModel.emailResult.setValue(loading);
        emailViewModel.email = obj;
        // The repository's requestVerification is the submit: POST v1/verification_email.
        Single request = viewModel.repository.requestVerification(obj);
        EmailCompleteCallback completeCallback = new EmailCompleteCallback(emailViewModel, 1);
        // The success value passes through EmailCompleteCallback. Single.subscribe hands success
        // to the first consumer and errors to the second. observeOn makes both run on the main
        // thread, where LiveData.setValue is allowed.
        request.map(completeCallback).observeOn(AndroidSchedulers.mainThread()).subscribe(new EmailTimerCallback(emailViewModel, 1), new EmailSuccessCallback(emailViewModel, 2));
    }

    /**
     * true shows the error icon (0 is View.VISIBLE). false removes it from layout (8 is View.GONE)
     * and clears the message text. The message view's own visibility is not changed here.
     */
    public final void setErrorVisible(boolean z) {
        binding.errorIcon.setVisibility(z ? 0 : 8);
        if (!z) {
            binding.errorMessage.setText("");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AbstractEmailVerifyBinding abstractEmailVerifyBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_enter_email, viewGroup, false);
        this.binding = abstractEmailVerifyBinding;
        // The layout's viewModel variable is this fragment, not EmailViewModel, so its expressions
        // reach the fragment's public methods.
        abstractEmailVerifyBinding.setViewModel(this);
        return this.binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment pauses, using the edit text's window token.
        // Flag 0 means no hide flags.
        View view = this.binding.emailEditText;
        ((InputMethodManager) getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    ((InputMethodManager) getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        this.binding.emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Submit is only enabled for a well-formed e-mail address
                if (TextUtils.isEmpty(charSequence)) {
                    EnterEmailFragment.this.binding.submitButton.setEnabled(false);
                    EnterEmailFragment.this.binding.emailEditText.setTextAppearance(R.style.OnBoardingInputHintTextStyle);
                } else {
                    if (android.util.Patterns.EMAIL_ADDRESS.matcher(charSequence).matches()) {
                        EnterEmailFragment.this.binding.submitButton.setEnabled(true);
                    } else {
                        EnterEmailFragment.this.binding.submitButton.setEnabled(false);
                    }
                    EnterEmailFragment.this.binding.emailEditText.setTextAppearance(R.style.OnBoardingInputTextStyle);
                }
                // Any edit hides the error icon and clears the previous message.
                EnterEmailFragment.this.setErrorVisible(false);
            }

            @Override
            public final void afterTextChanged(Editable editable) {
            }
        });
        this.binding.emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 5 and 6 are IME_ACTION_NEXT and IME_ACTION_DONE. Either one submits while the
                // submit button is enabled. Other actions fall through to default handling.
                if (actionId != 5 && actionId != 6) {
                    return false;
                }
                // When the button is off, the action is still consumed by returning true, so the
                // keyboard does not fall back to its default action.
                if (EnterEmailFragment.this.binding.submitButton.isEnabled()) {
                    submitEmail();
                }
                return true;
            }
        });
        this.binding.emailEditText.requestFocus();
        EditText editText = this.binding.emailEditText;
        ((InputMethodManager) getContext().getSystemService("input_method")).showSoftInput(editText, 2);
        // Built before the observer below is registered, because onEmailResult uses it on the
        // first value delivered.
        this.buttonAnimator = new ButtonAnimator(getContext(), this.binding.submitButton);
        // 16 is SOFT_INPUT_ADJUST_RESIZE: the activity window resizes around the keyboard instead
        // of being covered by it.
        getActivity().getWindow().setSoftInputMode(16);
        EmailViewModel emailViewModel = (viewModel = (EmailViewModel) new ViewModelProvider(requireActivity(), this.settingsHelper).get(EmailViewModel.class));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // LiveData replays its latest value to a new observer, and the ViewModel outlives this
        // view. A recreated view therefore receives the last result again, including an earlier
        // success.
        emailViewModel.emailResult.observe(viewLifecycleOwner, this::onEmailResult);
    }

    /**
     * While loading, the button shows progress, input is disabled and the error is hidden. Every
     * finished state enables input again; success moves the host on, a failure shows its text.
     */
    public final void onEmailResult(Resource resource) {
        if (!resource.isNotLoading()) {
            buttonAnimator.setAnimating(true);
            binding.emailEditText.setEnabled(false);
            setErrorVisible(false);
            return;
        }
        // Cancelling the animation also re-enables the submit button through
        // ButtonAnimationListener.
        buttonAnimator.setAnimating(false);
        binding.emailEditText.setEnabled(true);
        // When set, listener must be an EmailActivity for the cast to work. With no listener, a
        // success only unlocks the input.
        if (resource.hasData()) {
            // Email state is 1 by now, so the host routes to the notice screen.
            if (listener != null) {
                ((EmailActivity) listener).routeByState(null);
            }
            return;
        }
        // Example: a 400 with data "e08" gets the already-used caption, because the match ignores
        // case. A 400 with null data becomes "null" through String.valueOf and gets the
        // valid-email caption.
        String emailErrorMessage;
        // The connection check runs before the error code, so any failure while offline gets the
        // network caption and dialog, whatever its code.
        if (!AppUtils.hasInternetConnection(getContext())) {
            emailErrorMessage = getString(R.string.error_dialog_title_network_issue);
            app.dialog2.AlertDialogs.showNetworkErrorDialog(getContext());
        } else if (resource.errorCode == 400) {
            // E08 is an address already in use; every other 400 gets the valid-email caption.
            emailErrorMessage = "E08".equalsIgnoreCase(String.valueOf(resource.data)) ? getString(R.string.error_caption_enter_exited_email) : getString(R.string.error_caption_enter_valid_email);
        } else if (resource.errorCode == 429) {
            emailErrorMessage = getString(R.string.error_caption_too_many_request);
        } else if (resource.errorCode == 403) {
            // 403 clears stored user data and opens phone verification.
            emailErrorMessage = "";
            // Clears stored data through the settings and preferenceHelper fields, so both must be
            // set before a 403 can arrive.
            AppUtils.clearUserData(settings, preferenceHelper);
            startActivity(AppUtils.createPhoneVerificationIntent(getContext()));
        } else {
            emailErrorMessage = getString(R.string.error_dialog_body_try_again_later);
        }
        // Every finished state without data ends here with its caption shown.
        binding.errorMessage.setText(emailErrorMessage);
        setErrorVisible(true);
    }
}
