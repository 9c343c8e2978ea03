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

import subscribers.CallbackObserver;

import java.util.HashMap;
import java.util.regex.Matcher;

import binding.BindingInflater;
import app.callbacks2.ConstantFunction;
import app.databinding.EmailBindingBase;
import app.dialog2.LegacyBaseFragment;
import app.payment2.InvoiceResultHandler;
import app.payment2.PaymentResultHandler;
import app.payment2.PaymentStatusHandler;
import app.payment2.PaymentViewModel;
import app.result2.Resource;
import app.scan.ResponseObserver;
import app.scooter.data.ScooterDao;
import app.service.AuthService;
import app.ui.widget.ButtonAnimator;

import reactive.AsyncRequest;
import threading.UiSchedulers;
import operators.MappedObservable;
import schedulers.BackgroundSchedulers;

/**
 * Collects a corporate email and submits it for binding. Results flow through the shared view
 * model's pendingResult.
 */
public class EnterCorporateEmailFragment extends LegacyBaseFragment {

    public static final int DEFAULT_FLAG = 0;

    public EmailBindingBase binding;
    public ButtonAnimator inputValidator;
    public ScooterDao tracker;
    public PaymentViewModel viewModel;

    /**
     * Sends the field's current text as "email" in the request body, posting loading first and
     * then the outcome to pendingResult.
     */
    public final void submitEmail() {
        PaymentViewModel model = viewModel;
        // The text is sent as typed. The pattern check only gates the button, and the keyboard
        // action reaches this method regardless.
        String email = binding.emailField.getText().toString();
        Resource loading = Resource.loading(null);
        model.pendingResult.setValue(loading);
        AuthService authService = model.authService;
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        String token = authService.tokenStore.getToken();
        // The network work runs on io. Handlers get results on main, where LiveData may be set
        // directly.
        AsyncRequest request = authService.api.bindCorporateEmail(token, params)
                .runOn(BackgroundSchedulers.io).map(new ConstantFunction(13));
        PaymentResultHandler mapper = new PaymentResultHandler(model, 0);
        AsyncRequest mapped = new MappedObservable<>(request, mapper).deliverOn(UiSchedulers.main());
        PaymentStatusHandler onSuccess = new PaymentStatusHandler(model, 0);
        InvoiceResultHandler onError = new InvoiceResultHandler(model, 1);
        mapped.subscribe(new CallbackObserver<>(onSuccess, onError));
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
        return binding.root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The keyboard is hidden whenever the field loses focus.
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
                    // The input style applies to any non-empty text, valid or not.
                    binding.emailField.setTextAppearance(R.style.OnBoardingInputTextStyle);
                }
                // Every edit hides the error icon and clears the error message.
                setLoading(false);
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Ignored
            }
        });

        // Done and Next both submit. Returning true consumes the action so the keyboard does not
        // move focus.
        binding.emailField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_NEXT) {
                submitEmail();
                return true;
            }
            return false;
        });

        // Automatically show keyboard.
        binding.emailField.requestFocus();
        EditText editText = binding.emailField;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly. The focus listener
        // and onPause do that.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);

        inputValidator = new ButtonAnimator(getContext(), binding.submitButton);
        // ADJUST_RESIZE shrinks the activity window above the keyboard so the submit button stays
        // visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE);

        viewModel = new ViewModelProvider(
                requireActivity(), settingsHelper).get(PaymentViewModel.class);
        // The observer is bound to the view lifecycle, so a recreated view does not stack
        // observers.
        viewModel.pendingResult.observe(getViewLifecycleOwner(), new ResponseObserver(this, 10));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Needed because the keyboard was forced open and would otherwise remain after this screen
        // pauses.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.emailField.getWindowToken(), 0);
    }

    /**
     * true shows the error icon and keeps any message. false hides the icon and clears the
     * message.
     */
    public final void setLoading(final boolean isLoading) {
        binding.errorIcon.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (!isLoading) {
            binding.errorMessage.setText("");
        }
    }
}
