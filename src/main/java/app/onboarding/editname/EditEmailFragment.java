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
import app.manager.DataManager;
import app.scan.ResponseObserver;
import app.ui.widget.ButtonAnimator;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

/**
 * A screen for changing the account email. Submit is enabled only while the text matches
 * Patterns.EMAIL_ADDRESS.
 */
public class EditEmailFragment extends LegacyBaseFragment {

    public AbstractEmailEntryBinding binding;
    public ButtonAnimator buttonController;
    public String email;
    public PreferenceHelper preferenceHelper;
    public DataManager dataManager;

    public EditNameViewModel viewModel;

    public EditEmailFragment() {
    }

    /**
     * Hiding the error also clears its message, while showing it leaves the current message text
     * unchanged.
     */
    public void setErrorVisible(boolean visible) {
        binding.errorIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            binding.errorMessage.setText("");
        }
    }

    /**
     * If the email is unchanged (ignoring case), this goes back without sending a request.
     * Otherwise the result is set to loading before the update is sent, and the outcome reaches
     * the observer registered in onViewCreated.
     */
    public void submitEmail() {
        String current = email;
        String input = binding.emailEditText.getText().toString();
        if (input.equalsIgnoreCase(current)) {
            getActivity().onBackPressed();
        } else {
            EditNameViewModel model = viewModel;
            String newEmail = binding.emailEditText.getText().toString();
            Resource loading = Resource.loading(null);
            model.result.j(loading);
            aj.d_2 request = model.repository.updateEmail(newEmail);
            ResultMapper mapper = new ResultMapper(model, 2);
            aj.d_2 response = new jj.e_2<>(request, mapper).f(bj.a_2.a());
            ResultConsumer onSuccess = new ResultConsumer(model, 2);
            ErrorConsumer onError = new ErrorConsumer(model, 2);
            response.a(new hj.f_2<>(onSuccess, onError));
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

        binding.setViewModel(this);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard when the screen is paused so it does not stay open over whatever
        // comes next.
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
        // Arguments are cleared after use, so the prefill only runs on the first view creation.
        // Submit starts enabled only if the prefilled email is valid.
        if (getArguments() != null) {
            email = getArguments().getString("arg_enter_email");
            binding.emailEditText.setTextAppearance(R.style.OnBoardingInputTextStyle);
            binding.emailEditText.setText(email);
            if (Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.getText()).matches()) {
                binding.submitButton.setEnabled(true);
            } else {
                binding.submitButton.setEnabled(false);
            }
            getArguments().clear();
        }

        binding.emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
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
                // Empty text switches to the hint style. Any edit hides the error, since it
                // referred to the previous input.
                if (TextUtils.isEmpty(s)) {
                    binding.submitButton.setEnabled(false);
                    binding.emailEditText.setTextAppearance(R.style.OnBoardingInputHintTextStyle);
                } else {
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

                // Both Next and Done submit straight away.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    submitEmail();
                    handled = true;
                }

                return handled;
            }
        });

        buttonController = new ButtonAnimator(getContext(), binding.submitButton);
        // The window resizes when the keyboard opens instead of panning.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The view model is scoped to this fragment, and its result is observed with the view's
        // lifecycle, so updates stop when the view is destroyed.
        viewModel = new ViewModelProvider(this, settingsHelper).get(EditNameViewModel.class);
        viewModel.result.observe(getViewLifecycleOwner(), new ResponseObserver(this, 13));
    }
}
