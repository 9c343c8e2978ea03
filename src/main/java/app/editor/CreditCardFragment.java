/*
 * Collects a payment card in eight fields (four number groups, expiry month and year, CVV, holder
 * name), checks it as the user types and turns it into a token. One shared TextWatcher, key
 * listener and focus listener move focus between fields, pad months and spread pasted digits
 * across groups, then call updateCardState. That method recomputes every indicator and enables the
 * finish button only when number, CVV, expiry and name all pass. The button runs requestPrime,
 * which hands the SDK's prime to PaymentViewModel; its LiveData then opens a 3-D Secure dialog or
 * reports the card result to the host through CreditCardListener.
 */
package app.editor;

import app.compat.TextHelper;

import app.di.CardFieldHelper;

import app.databinding.CardPaymentBindingBase;

import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;
import app.dialog2.WebViewDialogFragment;

import app.dialog2.PermissionResultListener;

import app.model.KycSetting;

import payment.card.ErrorCode;
import payment.card.PaymentViewModel;

import app.ui.widget.HyperlinkSpan;
import com.galmetia.goshare.ui.base.custom.HyperlinkTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;

import app.util.AppUtils;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import tech.velreto.tpdirect.api.TPDCard;
import tech.velreto.tpdirect.api.TPDCardValidationResult;
import tech.velreto.tpdirect.callback.TPDCardGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.dto.TPDCardInfoDto;
import tech.velreto.tpdirect.callback.dto.TPDMerchantReferenceInfoDto;

import java.util.Calendar;

public class CreditCardFragment extends LegacyBaseFragment implements WebViewDialogFragment.PaymentListener {

    /**
     * Set in onAttach only when the host context implements CreditCardListener and cleared in
     * onDetach, so every use is null-checked.
     */
    public CreditCardListener listener;

    public CardPaymentBindingBase binding;
    /**
     * Replaced by the form state of a successful kycResults emission; its isKycActivated flag
     * decides whether the bank-list description is shown.
     */
    public KycSetting cardFormState = new KycSetting();
    /**
     * True between showError and hideError; focusListener reads it so that focusing any field
     * clears a shown error.
     */
    public boolean errorVisible = false;

    public PaymentViewModel viewModel;

    public PreferenceHelper preferenceHelper;

    public CreditCardFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the header text, its View.TEXT_ALIGNMENT_* value and three visibility flags into the
     * arguments read by onViewCreated.
     */
    public static CreditCardFragment newInstance(String header, int headerAlignment, boolean showDescription, boolean showSkip, boolean showBack) {
        CreditCardFragment fragment = new CreditCardFragment();
        Bundle args = new Bundle();
        args.putInt("creditcard.title.text.alighment.key", headerAlignment);
        args.putBoolean("creditcard.show.description.zone.key", showDescription);
        args.putBoolean("creditcard.show.skip.button.key", showSkip);
        args.putBoolean("creditcard.show.back.button.key", showBack);
        args.putString("creditcard.title.key", header);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null and receives no card
        // callbacks.
        if (context instanceof CreditCardListener) {
            listener = (CreditCardListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_card, container, false, null);
        binding.onPaymentReset();
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() == null) {
            // defaults when no arguments are given
            binding.paymentTitle.setText(getString(R.string.payment_header_edit_credit_card));
            binding.paymentTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            binding.backButton.setVisibility(View.GONE);
            binding.finishPaymentButton.setText(getString(R.string.onboarding_button_save_and_go));
        } else {
            binding.paymentTitle.setText(getArguments().getString("creditcard.title.key"));
            // The stored int goes straight to setTextAlignment, so callers must pass a
            // View.TEXT_ALIGNMENT_* constant.
            binding.paymentTitle.setTextAlignment(getArguments().getInt("creditcard.title.text.alighment.key"));

            // A missing key reads as false, so an absent flag hides the matching element.
            if (!getArguments().getBoolean("creditcard.show.description.zone.key"))
                binding.paymentDescription.setVisibility(View.GONE);

            // The skip flag also picks the finish label: plain save when skipping is not offered,
            // save-and-go when it is.
            if (!getArguments().getBoolean("creditcard.show.skip.button.key")) {
                binding.skipButton.setVisibility(View.GONE);
                binding.finishPaymentButton.setText(getString(R.string.button_save));
            } else {
                binding.finishPaymentButton.setText(getString(R.string.onboarding_button_save_and_go));
            }

            if (!getArguments().getBoolean("creditcard.show.back.button.key"))
                binding.backButton.setVisibility(View.GONE);
        }

        // Any touch on the root hides the soft keyboard; the listener returns false, so the touch
        // still reaches its normal handling.
        binding.coordinatorRoot.setOnTouchListener(new HideKeyboardTouchListener(this));

        // card number
        binding.cardNumber1Input.addTextChangedListener(textWatcher);
        binding.cardNumber1Input.setOnKeyListener(keyListener);
        binding.cardNumber1Input.setOnFocusChangeListener(focusListener);
        // Each field is tagged with its CardField; maxLengthOf and the CardFieldHelper next and
        // previous lookups depend on this tag, so it must be set before any text arrives.
        CardFieldHelper.setCardField(binding.cardNumber1Input, CardField.CARD_NUMBER_1);
        // Only the first number group and the month carry autofill hints, while the other groups
        // and the year have autofill off, so a filled-in value lands in one field and the
        // TextWatcher spreads it onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.cardNumber1Input.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_NUMBER);
        }

        binding.cardNumber2Input.addTextChangedListener(textWatcher);
        binding.cardNumber2Input.setOnKeyListener(keyListener);
        binding.cardNumber2Input.setOnFocusChangeListener(focusListener);
        CardFieldHelper.setCardField(binding.cardNumber2Input, CardField.CARD_NUMBER_2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextHelper.disableAutofill(binding.cardNumber2Input);
        }

        binding.cardNumber3Input.addTextChangedListener(textWatcher);
        binding.cardNumber3Input.setOnKeyListener(keyListener);
        binding.cardNumber3Input.setOnFocusChangeListener(focusListener);
        CardFieldHelper.setCardField(binding.cardNumber3Input, CardField.CARD_NUMBER_3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextHelper.disableAutofill(binding.cardNumber3Input);
        }

        binding.cardNumber4Input.addTextChangedListener(textWatcher);
        binding.cardNumber4Input.setOnKeyListener(keyListener);
        binding.cardNumber4Input.setOnFocusChangeListener(focusListener);
        CardFieldHelper.setCardField(binding.cardNumber4Input, CardField.CARD_NUMBER_4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextHelper.disableAutofill(binding.cardNumber4Input);
        }

        // expiry date
        binding.dueMonthInput.addTextChangedListener(textWatcher);
        binding.dueMonthInput.setOnKeyListener(keyListener);
        binding.dueMonthInput.setOnFocusChangeListener(focusListener);
        CardFieldHelper.setCardField(binding.dueMonthInput, CardField.EXPIRY_DATE_DAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.dueMonthInput.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE);
        }

        binding.dueYearInput.addTextChangedListener(textWatcher);
        binding.dueYearInput.setOnKeyListener(keyListener);
        binding.dueYearInput.setOnFocusChangeListener(focusListener);
        CardFieldHelper.setCardField(binding.dueYearInput, CardField.EXPIRY_DATE_YEAR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextHelper.disableAutofill(binding.dueYearInput);
        }

        // cvv
        binding.cvvInput.addTextChangedListener(textWatcher);
        binding.cvvInput.setOnKeyListener(keyListener);
        binding.cvvInput.setOnFocusChangeListener(focusListener);
        CardFieldHelper.setCardField(binding.cvvInput, CardField.CVV);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.cvvSectionLabel.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE);
        }

        // card holder
        binding.cardHolderInput.addTextChangedListener(textWatcher);
        binding.cardHolderInput.setOnKeyListener(keyListener);
        binding.cardHolderInput.setOnFocusChangeListener(focusListener);
        CardFieldHelper.setCardField(binding.cardHolderInput, CardField.CARD_HOLDER);
        binding.cardHolderInput.setOnEditorActionListener((textView, actionId, event) -> {
            // The IME Done action or an Enter key-down on the holder field submits the form, but
            // only while updateCardState has the finish button enabled.
            if ((EditorInfo.IME_ACTION_DONE == actionId || (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event.getKeyCode()))) {
                hideKeyboard();
                // send out pay action
                if (binding.finishPaymentButton.isEnabled()) {
                    binding.finishPaymentButton.callOnClick();
                }
            }
            // Every editor action is consumed, including ones that trigger nothing.
            return true;
        });

        // Only updateCardState enables the button; requestPrime disables it again while a token
        // request runs.
        binding.finishPaymentButton.setEnabled(false);
        binding.finishPaymentButton.setOnClickListener(v -> {
            requestPrime();
        });

        hideError();
        binding.paymentError.setVisibility(View.GONE);
        binding.kycDescription.setVisibility(View.GONE);

        // Focus starts on the first number group, and the soft keyboard opens for it only while
        // the activity is still alive.
        binding.cardNumber1Input.requestFocus();
        View focusView = binding.cardNumber1Input;
        if (getActivity() != null && !getActivity().isDestroyed() && focusView != null && focusView.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
        }

        viewModel = new ViewModelProvider(this, settingsHelper).get(PaymentViewModel.class);
        // These observers are bound to the view lifecycle, so they stop when the view is destroyed
        // even if the fragment itself remains.
        viewModel.cardResults.observe(getViewLifecycleOwner(), cardResult -> {
            // The card fetched after the 3-D Secure page: bound, or the reason it was not.
            setProgressVisible(false);
            // A result with neither success nor an error only hides the progress bar.
            if (cardResult.success) {
                if (listener != null) listener.onCardValidated();
            } else if (cardResult.error != null) {
                String errorMsg = getString(cardResult.error.messageRes);
                showError(errorMsg);
                if (listener != null) listener.onCardError(errorMsg);
            }
        });
        // Was ResponseObserver kind 2.
        viewModel.kycResults.observe(getViewLifecycleOwner(), kycResult -> {
            if (kycResult.success) {
                // Form state changes only on success; a failed result leaves the previous state
                // and the description stays hidden.
                cardFormState = kycResult.formState;
                if (cardFormState.isKycActivated()) {
                    // One link, for the support bank list, inside the formatted description. If the
                    // translation leaves it out, no span is added and the text shows as plain.
                    String linkText = getString(R.string.payment_description_hyperink);
                    String url = getString(R.string.url_support_bank_list);
                    HyperlinkTextView hyperlinkTextView = binding.kycDescription;
                    String string = getString(R.string.payment_description_credit_card_kyc, linkText);
                    SpannableString spannableString = new SpannableString(string);
                    int start = string.indexOf(linkText);
                    if (start != -1) {
                        // Both the styling span and the URLSpan share the same range (exclusive end).
                        int end = linkText.length() + start;
                        spannableString.setSpan(new HyperlinkSpan(hyperlinkTextView), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    hyperlinkTextView.setText(spannableString);
                    // Was LinkClickListener kind 13: touching the text hides the keyboard.
                    binding.kycDescription.setLinkClickListener(this::hideKeyboard);
                    binding.kycDescription.setVisibility(View.VISIBLE);
                }
            }
        });
        // Was UiEventObserver kind 4.
        viewModel.bindingResults.observe(getViewLifecycleOwner(), result -> {
            // With 3-D Secure required and a redirect URL present, the page opens and the method
            // returns early, leaving the progress bar shown until a later result hides it.
            if (result.needsVerification) {
                String redirectUrl = result.redirectUrl;
                if (redirectUrl != null && !redirectUrl.isEmpty()) {
                    WebViewDialogFragment dialogFragment = new WebViewDialogFragment();
                    // ThreeDsWebViewClient watches this page for the payment result URLs, then
                    // closes the dialog and calls verifyCreditCard, whose outcome arrives through
                    // cardResults.
                    dialogFragment.client = new ThreeDsWebViewClient(this);
                    dialogFragment.owner = this;
                    Bundle arguments = new Bundle();
                    arguments.putString("arg_url", redirectUrl);
                    dialogFragment.setArguments(arguments);
                    // The dialog is shown only when the context implements PermissionResultListener.
                    if (getContext() instanceof PermissionResultListener) {
                        ((PermissionResultListener) getContext()).onPermissionResult(dialogFragment, dialogFragment.getTag(), null);
                    }
                    return;
                }
            }
            // Progress is hidden only when an error is present.
            if (result.error != null) {
                String errorMessage = getString(result.error.messageRes);
                showError(errorMessage);
                setProgressVisible(false);
                if (listener != null) listener.onCardError(errorMessage);
            }
        });
        viewModel.loadCards();
        viewModel.uploadResults.observe(getViewLifecycleOwner(), resource -> {
            // The payment status only matters when it failed: the form then says so.
            if (resource != null && resource.isNotLoading() && !resource.hasData() && resource.errorCode != 0) {
                showError(getString(ErrorCode.ERROR_CODE_UNKNOWN.messageRes));
            }
        });
        viewModel.queryPaymentStatus();
    }

    /**
     * Shared by all eight fields.
     */
    public final View.OnFocusChangeListener focusListener = (view, hasFocus) -> {
        if (hasFocus && errorVisible) {
            hideError();
        }
    };

    /**
     * Shared by all fields. A delete pressed in a field that is already empty changes no text, so
     * the TextWatcher never sees it; this listener covers that case by jumping back to the
     * previous field.
     */
    public final View.OnKeyListener keyListener = (view, keyCode, event) -> {
        if (event.getAction() == KeyEvent.ACTION_UP && KeyEvent.KEYCODE_BACK == keyCode) {
            // let the back key pass through
            return false;
        }

        // Apart from the back key-up let through above, every event other than key-down is
        // consumed here.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (!(view instanceof EditText)) {
            return false;
        }

        EditText editText = (EditText) view;

        // handle backspace when current field is empty
        if (KeyEvent.KEYCODE_DEL == keyCode && editText.getText().length() == 0) {
            // When there is no previous field the event falls through unconsumed.
            View prevEditText = CardFieldHelper.getPreviousField(editText, binding);
            if (prevEditText != null) {
                editText.clearFocus();
                prevEditText.requestFocus();
                CardFieldHelper.getCardField(editText);
                updateCardState(this);
                return true;
            }
        }

        return false;
    };

    /**
     * One watcher serves all eight fields. Edits it makes itself run with the watcher removed and
     * re-added, so they do not re-enter onTextChanged.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //no op
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null || !(s instanceof Editable)) {
                return;
            }

            Editable editContent = (Editable)s;

            // The callback does not say which field changed, so the field is found by comparing
            // the changed Editable with each field's own; text from any other source is ignored.
            EditText matchedEditText = null;
            if (editContent.equals(binding.cardNumber1Input.getEditableText()))
            {
                matchedEditText = binding.cardNumber1Input;
            } else if (editContent.equals(binding.cardNumber2Input.getEditableText()))
            {
                matchedEditText = binding.cardNumber2Input;
            } else if (editContent.equals(binding.cardNumber3Input.getEditableText()))
            {
                matchedEditText = binding.cardNumber3Input;
            } else if (editContent.equals(binding.cardNumber4Input.getEditableText()))
            {
                matchedEditText = binding.cardNumber4Input;
            } else if (editContent.equals(binding.dueMonthInput.getEditableText()))
            {
                matchedEditText = binding.dueMonthInput;
            } else if (editContent.equals(binding.dueYearInput.getEditableText()))
            {
                matchedEditText = binding.dueYearInput;
            } else if (editContent.equals(binding.cvvInput.getEditableText()))
            {
                matchedEditText = binding.cvvInput;
            } else if (editContent.equals(binding.cardHolderInput.getEditableText()))
            {
                matchedEditText = binding.cardHolderInput;
            }
            if (matchedEditText == null) {
                return;
            }

            // Deleting the last character empties the field: focus moves to the previous field if
            // there is one, and the card state is revalidated either way.
            if (count == 0 && before > 0 && s.length() == 0) {
                // backspace

                // move focus to previous EditText
                View prevEditText = CardFieldHelper.getPreviousField(matchedEditText, binding);
                if (prevEditText != null) {
                    matchedEditText.clearFocus();
                    prevEditText.requestFocus();
                }

                CardFieldHelper.getCardField(matchedEditText);
                updateCardState(CreditCardFragment.this);
            } else if (s.length() > 0) {
                // The limit depends on the card type for group 4 and CVV, so it is recomputed on
                // each change.
                int maxLen = maxLengthOf(CardFieldHelper.getCardField(matchedEditText));

                // Handles typing into a field that was already full at a position inside it: the
                // inserted characters are cut from where they landed and appended, so the old
                // digits stay first and only the new ones overflow. Example: group 1 holds 1234
                // and 5 is typed after the 1; the field reads 15234, becomes 12345, and the
                // overflow step below keeps 1234 and passes 5 on.
                if (matchedEditText.length() - count == maxLen && start < maxLen && count > 0) {
                    CharSequence appendedSection = matchedEditText.getText().subSequence(start, start + count);

                    // We need to take care of the case that this field is already full and the new input is inserted at the
                    // position somewhere in middle.

                    matchedEditText.removeTextChangedListener(textWatcher);
                    matchedEditText.getText().replace(start, start + count, "");
                    matchedEditText.getText().append(appendedSection);
                    matchedEditText.addTextChangedListener(textWatcher);
                }

                String inputText = matchedEditText.getText().toString();
                // Spaces, slashes, backslashes, hyphens and vertical bars are dropped before
                // counting, so a spaced card number or a month/year pair from autofill is measured
                // by its digits alone.
                String strippedInputText = inputText.replaceAll("[\\s|/|\\\\|-]", "");
                int strippedInputTextLength = strippedInputText.length();

                // auto switch input edit text
                if (strippedInputTextLength >= maxLen) {
                    // Reaching the limit hands all digits to distributeDigits, which keeps maxLen
                    // of them here and fills the following fields with the rest.
                    distributeDigits(matchedEditText, strippedInputText);
                } else if (start == 0 && before == 0 && 1 == count) {
                    // Only a single character inserted at the start is a candidate for month
                    // padding.
                    padMonthDigit(matchedEditText, s.toString());
                }

                CardFieldHelper.getCardField(matchedEditText);
                updateCardState(CreditCardFragment.this);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            //no op
        }
    };

    /**
     * Turns a lone month digit from 2 to 9 into two digits, for example 3 becomes 03, and returns
     * true when it rewrote the field. 0 and 1 stay as typed because a second digit may follow; any
     * other field, non-digit or longer input returns false with the field untouched.
     */
    public final boolean padMonthDigit(@NonNull EditText editText, String input) {
        if (editText != binding.dueMonthInput) {
            return false;
        }
        if (!TextUtils.isDigitsOnly(input)) {
            return false;
        }
        int digit = Integer.valueOf(input);
        if (digit > 1 && 1 == input.length()) {
            final String paddedInput = String.format("0%s", input);
            // do padding for month
            editText.removeTextChangedListener(textWatcher);
            editText.getEditableText().clear();
            editText.getEditableText().insert(0, paddedInput);
            editText.addTextChangedListener(textWatcher);
            return true;
        }
        return false;
    }

    /**
     * Writes a digits-only string into editText and carries the overflow into later fields,
     * recursing while the remainder still fills one. Example: pasting 4111111111111111 into group
     * 1 keeps 4111, passes 111111111111 to group 2, 11111111 to group 3 and 1111 to group 4, whose
     * remainder is empty; the month is the next field with room, so focus moves there. Input
     * containing any non-digit is ignored.
     */
    public final void distributeDigits(@NonNull EditText editText, String input) {
        if (null == input || !TextUtils.isDigitsOnly(input)) {
            return;
        }

        int maxLen = maxLengthOf(CardFieldHelper.getCardField(editText));

        // if one box is not enough, put all input in this box then distribute digits to next box(es)
        if (input.length() >= maxLen) {
            String currInput = input.substring(0, maxLen);
            String nextInput = input.substring(maxLen);
            editText.removeTextChangedListener(textWatcher);
            editText.setText(currInput);
            editText.setSelection(currInput.length());
            editText.addTextChangedListener(textWatcher);

            // find a field that is not full
            EditText nextFillableField = CardFieldHelper.getNextField(editText, binding);
            // Fields already at their limit are skipped so the overflow lands in the first one
            // with room; the loop stops when getNextField returns null.
            while (nextFillableField != null && (nextFillableField.length() == maxLengthOf(CardFieldHelper.getCardField(nextFillableField)))) {
                nextFillableField = CardFieldHelper.getNextField(nextFillableField, binding);
            }

            // shift focus to the disturbed field
            if (nextFillableField != null) {
                CardField cardField = CardFieldHelper.getCardField(nextFillableField);
                int len = maxLengthOf(cardField);
                // Digits never spill into the holder name: reaching it only moves focus, and any
                // remaining digits are dropped.
                if (cardField == CardField.CARD_HOLDER) {
                    editText.clearFocus();
                    nextFillableField.requestFocus();
                    return;
                }
                // A remainder that fills the next field together with what it holds goes through
                // recursion; a shorter one is appended, with a single month digit padded instead,
                // and focus moves there.
                if (nextFillableField.length() + nextInput.length() >= len) {
                    distributeDigits(nextFillableField, nextInput);
                } else {
                    if (nextInput.length() > 0 && !padMonthDigit(nextFillableField, nextInput)) {
                        nextFillableField.removeTextChangedListener(textWatcher);
                        nextFillableField.getEditableText().insert(nextFillableField.length(), nextInput);
                        nextFillableField.addTextChangedListener(textWatcher);
                    }

                    editText.clearFocus();
                    nextFillableField.requestFocus();
                }
            }
        } else {
            // Shorter than the limit: the digits are appended to the field's text without moving
            // focus.
            editText.removeTextChangedListener(textWatcher);
            editText.getEditableText().append(input);
            editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * An error swaps the card-type logo for the alert indicator; no error brings the logo back.
     */
    public final void setCardIconVisible(boolean error) {
        setIndicatorVisible(binding.cardErrorImage, error);
        binding.cardErrorImage.setVisibility(error ? View.VISIBLE : View.GONE);
        binding.cardTypeImage.setVisibility(error ? View.GONE : View.VISIBLE);
    }

    /**
     * Besides the holder indicator this drives the shared paymentError line: true shows the
     * name-format message, false hides the line and clears whatever text another method put there.
     */
    public final void setNameError(boolean error) {
        setIndicatorVisible(binding.cardHolderErrorImage, error);
        if (error) {
            binding.paymentError.setVisibility(View.VISIBLE);
            binding.paymentError.setText(R.string.error_incorrect_name_format);
        } else {
            binding.paymentError.setVisibility(View.GONE);
            binding.paymentError.setText("");
        }
    }

    public final void setProgressVisible(boolean visible) {
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setIndicatorVisible(ImageView view, boolean visible) {
        view.setImageDrawable(visible ? ContextCompat.getDrawable(getContext(), R.drawable.indicator_alert) : null);
    }

    /**
     * Marks every field's indicator, not only the faulty one, and sets errorVisible so the next
     * focus on any field clears them.
     */
    public final void showError(String errorMsg) {
        errorVisible = true;
        setCardIconVisible(true);
        setIndicatorVisible(binding.expiryErrorImage, true);
        setIndicatorVisible(binding.cvvErrorImage, true);
        // setNameError writes its own message into paymentError, so the caller's message has to be
        // set after it to be the one shown.
        setNameError(true);
        binding.paymentError.setVisibility(View.VISIBLE);
        binding.paymentError.setText(errorMsg);
        // Without a connection a network error dialog appears as well as the inline message.
        if (!AppUtils.hasInternetConnection(getContext())) {
            AlertDialogs.showNetworkErrorDialog(getContext());
        }
    }

    /**
     * Also reached through focusListener on the first field focus after an error.
     */
    public final void hideError() {
        errorVisible = false;
        setCardIconVisible(false);
        setIndicatorVisible(binding.expiryErrorImage, false);
        setIndicatorVisible(binding.cvvErrorImage, false);
        setNameError(false);
        binding.paymentError.setText("");
        binding.paymentError.setVisibility(View.GONE);
    }

    /**
     * Joins the four groups without separators: 16 digits when all are full, 15 when group 4 is
     * capped at 3 for American Express.
     */
    public final String getCardNumber() {
        return binding.cardNumber1Input.getText().toString()
                + binding.cardNumber2Input.getText().toString()
                + binding.cardNumber3Input.getText().toString()
                + binding.cardNumber4Input.getText().toString();
    }

    public final String getExpiryDay() {
        return binding.dueMonthInput.getText().toString();
    }

    public final String getExpiryYear() {
        return binding.dueYearInput.getText().toString();
    }

    public final String getCvv() {
        return binding.cvvInput.getText().toString();
    }

    public final String getCardHolderName() {
        return binding.cardHolderInput.getText().toString();
    }

    /**
     * Runs the full SDK validation on the current fields and keeps only the detected type;
     * maxLengthOf and updateCardState call it on every edit.
     */
    public final TPDCard.CardType getCardType2() {
        return TPDCard.validate(new StringBuffer(getCardNumber()), new StringBuffer(getExpiryDay()), new StringBuffer(getExpiryYear()), new StringBuffer(getCvv())).getCardType();
    }

    /**
     * Limits keyed by CardField.index: 1 to 4 number groups, 5 and 6 expiry month and year, 7 CVV,
     * 8 holder name; null or any other index gives 0.
     */
    public final int maxLengthOf(CardField type) {
        if (type == null) {
            return 0;
        }
        if (1 <= type.index && type.index <= 4) {
            // special case with american express card,
            // the last section has only 3 digits
            if (type == CardField.CARD_NUMBER_4 && TPDCard.CardType.AmericanExpress == getCardType2()) {
                return 3;
            }
            return 4;
        } else if (5 <= type.index && type.index <= 6) {
            return 2;
        } else if (type.index == 7) {
            // CVV takes 4 digits for American Express and 3 for every other type, including an
            // undetected one.
            return TPDCard.CardType.AmericanExpress != getCardType2() ? 3 : 4;
        } else if (type.index == 8) {
            return 45;
        }
        return 0;
    }

    /**
     * Recomputes every indicator and the finish button from the whole form after each edit rather
     * than from the changed field alone.
     */
    public static void updateCardState(CreditCardFragment fragment) {
        TPDCardValidationResult validationResult;
        // check and show error icon
        validationResult = TPDCard.validate(
                new StringBuffer(fragment.getCardNumber()),
                new StringBuffer(fragment.getExpiryDay()),
                new StringBuffer(fragment.getExpiryYear()),
                new StringBuffer(fragment.getCvv()));

        // A number error shows only once enough digits are present, 15 for American Express and 16
        // otherwise, so a partly typed number never shows the alert.
        int validCardNumberLen = fragment.getCardType2() == TPDCard.CardType.AmericanExpress ? 15 : 16;
        fragment.setCardIconVisible(fragment.getCardNumber().length() >= validCardNumberLen && !validationResult.isCardNumberValid());

        // Expiry is judged only when month and year together hold 4 characters; isExpiryValid adds
        // the not-yet-expired check to the SDK result.
        boolean expiryError = (fragment.getExpiryDay() + fragment.getExpiryYear()).length() == 4 && !fragment.isExpiryValid(validationResult);
        fragment.setIndicatorVisible(fragment.binding.expiryErrorImage, expiryError);

        int validCCVLen = fragment.getCardType2() == TPDCard.CardType.AmericanExpress ? 4 : 3;
        boolean cvvError = fragment.getCvv().length() >= validCCVLen && !validationResult.isCCVValid();
        fragment.setIndicatorVisible(fragment.binding.cvvErrorImage, cvvError);

        // An empty name shows no error but still keeps the button disabled below, because
        // isValidName rejects it.
        boolean nameError = !fragment.getCardHolderName().isEmpty() && !isValidName(fragment.getCardHolderName());
        fragment.setNameError(nameError);

        // check and show card type
        switch (validationResult.getCardType()) {
            case Visa:
                fragment.binding.cardTypeImage.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.card_visa_m));
                break;
            case MasterCard:
                fragment.binding.cardTypeImage.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.card_master_m));
                break;
            case AmericanExpress:
                fragment.binding.cardTypeImage.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.card_ae_m));
                break;
            case JCB:
                fragment.binding.cardTypeImage.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.card_jcb_m));
                break;
            case Unknown:
                fragment.binding.cardTypeImage.setImageDrawable(null);
                break;
            default:
                break;
        }

        // All four checks must pass to enable the button; any edit that breaks one disables it
        // again.
        if (validationResult.isCardNumberValid() && validationResult.isCCVValid() && fragment.isExpiryValid(validationResult) && isValidName(fragment.getCardHolderName())) {
            fragment.binding.finishPaymentButton.setEnabled(true);
        } else {
            fragment.binding.finishPaymentButton.setEnabled(false);
        }
    }

    /**
     * Trims first, then requires a non-empty value that matches NamePatterns.NAME_PATTERN and has
     * at most 45 characters, the same limit maxLengthOf gives the holder field.
     */
    public static boolean isValidName(String name) {
        name = name.trim();
        return !name.isEmpty() && name.matches(String.valueOf(NamePatterns.NAME_PATTERN)) && name.length() <= 45;
    }

    /**
     * A null result or a failed SDK date check is rejected before the calendar comparison.
     */
    public final boolean isExpiryValid(TPDCardValidationResult result) {
        if (result == null || !result.isExpiryDateValid()) {
            return false;
        }

        // need to check if this expire date is later than current date
        String cardDate = String.format("20%s%s", getExpiryYear(), getExpiryDay());
        // The card value is "20", the year field and the month field; the current value is the
        // four-digit year and zero-padded month. With two digits in each field both strings share
        // one layout, so string order follows date order, and equality passes, keeping a card
        // valid through its expiry month.
        String nowDate = String.format("%s%02d", Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);

        return nowDate.compareTo(cardDate) <= 0;
    }

    /**
     * Disables the button and shows progress, then asks the SDK to turn the current fields into a
     * prime. Success forwards the prime with the trimmed holder name to the view model, whose
     * bindingResults observer continues; failure hides progress and reports a mapped message, and
     * the button stays disabled until an edit runs updateCardState again.
     */
    public final void requestPrime() {
        TPDCardGetPrimeSuccessCallback onSuccessCallback = new TPDCardGetPrimeSuccessCallback() {

            @Override
            public void onSuccess(String prime, TPDCardInfoDto tpdCardInfoDto, String cardIdentifier, TPDMerchantReferenceInfoDto tpdMerchantReferenceInfoDto) {
                viewModel.submitPrime(CreditCardFragment.this.getContext(), prime, getCardHolderName().trim());
            }
        };

        TPDGetPrimeFailureCallback onFailureCallback = new TPDGetPrimeFailureCallback() {

            @Override
            public void onFailure(int status, String errorMessage) {
                setProgressVisible(false);
                ErrorCode errorCode = ErrorCode.ERROR_CODE_UNKNOWN;
                // Status -3 maps to the timeout message, 572 to 574 and 41 to 46 to the
                // invalid-card message, and every other status to the generic one.
                if (-3 == status) {
                    errorCode = ErrorCode.ERROR_CODE_TIMEOUT;
                } else if ((572 <= status && status <= 574) || (41 <= status && status <= 46)) {
                    // check if user input card information is invalid
                    errorCode = ErrorCode.ERROR_CODE_INVALID_CARD;
                }
                String errorMsg = getString(errorCode.messageRes);
                showError(errorMsg);
                if (listener != null) {
                    listener.onCardError(errorMsg);
                }
            }
        };

        binding.finishPaymentButton.setEnabled(false);

        setProgressVisible(true);
        TPDCard tpdCard = new TPDCard(
                CreditCardFragment.this.getContext(),
                new StringBuffer(getCardNumber()),
                new StringBuffer(getExpiryDay()), new StringBuffer(getExpiryYear()),
                new StringBuffer(getCvv()));
        tpdCard.onSuccessCallback(onSuccessCallback).onFailureCallback(onFailureCallback).createToken("UNKNOWN");
    }

    /**
     * Returns early when the activity is gone or no view has focus, because the window token comes
     * from the focused view.
     */
    public final void hideKeyboard() {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().getCurrentFocus() == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }

    public static final int DEFAULT_CODE = 0;

    /**
     * onCardValidated fires when the card comes back bound; onCardError receives the already
     * localized message text.
     */
    public interface CreditCardListener {
        void onCardValidated();
        void onCardError(String errorCode);
    }
}
