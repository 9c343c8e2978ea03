/*
 * Screen for choosing how an invoice is issued and entering the value that type needs. invoiceType
 * selects one of four layouts, and refreshForm redraws the form from it, prefilling stored values
 * from the activity-scoped PaymentViewModel. The listeners attached in onViewCreated keep the
 * submit button and the two error icons in step with the fields. A footer tap opens a bottom
 * sheet, and typeSelectionListener sets the chosen type and calls refreshForm. submit checks the
 * fields and asks the view model to save, and the invoiceUpdateResult observer then either closes
 * the screen or passes the error to showError.
 */
package app.invoice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FormBindingBase;
import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;
import app.filter2.FilterBottomSheet;
import app.filter2.FilterItem;
import app.payment2.PaymentViewModel;
import app.ui.widget.ButtonAnimator;
import app.util.AppUtils;

import com.galmetia.goshare.R;

import java.util.ArrayList;
import java.util.List;

public class InvoiceSettingsFragment extends LegacyBaseFragment {

    /**
     * Same value as TYPE_PDF, the type invoiceType holds before any stored settings are read.
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Type codes held in invoiceType and passed to submitInvoice. The bottom sheet lists them in a
     * different order, so typeSelectionListener maps row positions back to these codes.
     */
    private static final int TYPE_PDF = 0;
    private static final int TYPE_UBN = 1;
    private static final int TYPE_CELLPHONE_BARCODE = 2;
    private static final int TYPE_MOICA = 3;

    /**
     * Obtained with requireActivity() as owner, so invoiceSettings and invoiceUpdateResult belong
     * to the activity-scoped instance. It is null until onViewCreated assigns it, and refreshForm
     * reads it.
     */
    public PaymentViewModel viewModel;
    /**
     * Assigned in onCreateView. Every other method reaches the views through it, so none of them
     * may run before the view exists.
     */
    public FormBindingBase binding;

    /**
     * Current type, one of the TYPE_ constants. It starts at 0 (TYPE_PDF) and onViewCreated
     * replaces it with the stored type when settings exist.
     */
    public int invoiceType;
    /**
     * Milliseconds of the last footer tap; clickListener compares each new tap with it to drop
     * taps closer than 300 ms apart.
     */
    public long lastClickTime;

    /**
     * Created in onViewCreated around the submit button and driven only through setInputsEnabled.
     */
    public ButtonAnimator progressController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding has to be set here, before onViewCreated registers listeners on its views.
        // setViewModel(this) passes the fragment itself as the layout's binding variable.
        binding = (FormBindingBase) a5.e_2.b(inflater, R.layout.invoice_settings_fragment, container, false, null);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The window token identifies the whole window, so this closes the keyboard whichever
        // field had focus when the screen is left.
        hideKeyboard(binding.secondInputEditText);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Input listeners serve secondInputEditText and the Field listeners serve
        // inputEditText. Each watcher clears only its own field's error icon.
        binding.secondInputEditText.setOnFocusChangeListener(new InputFocusListener(this));
        binding.secondInputEditText.addTextChangedListener(new InputTextWatcher(this));
        binding.secondInputEditText.setOnEditorActionListener(new InputEditorActionListener(this));
        binding.inputEditText.setOnFocusChangeListener(new FieldFocusListener(this));
        binding.inputEditText.addTextChangedListener(new FieldTextWatcher(this));
        binding.inputEditText.setOnEditorActionListener(new FieldEditorActionListener(this));
        // Needs binding.submitButton, so it is built after the binding and before the observer can
        // call setInputsEnabled.
        progressController = new ButtonAnimator(getContext(), binding.submitButton);

        // A footer tap opens the type picker.
        binding.footerLayout.setOnClickListener(clickListener);

        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        // Must be assigned before the observer is registered and before refreshForm runs, since
        // both read it.
        viewModel = new ViewModelProvider(requireActivity(), settingsHelper).get(PaymentViewModel.class);

        // setInputsEnabled(false) stops the progress animation and re-enables the inputs, so both
        // outcomes end the busy state. Non-null data means success and closes this screen;
        // otherwise errorCode and message carry the error.
        viewModel.invoiceUpdateResult.observe(getViewLifecycleOwner(), result -> {
            setInputsEnabled(false);
            if (viewModel.invoiceUpdateResult.getValue().data != null) {
                requireActivity().getSupportFragmentManager().popBackStack();
            } else {
                setInputsEnabled(false);
                showError(viewModel.invoiceUpdateResult.getValue().errorCode, viewModel.invoiceUpdateResult.getValue().message);
            }
        });

        // Without stored settings, invoiceType keeps its current value, which is 0 on first
        // creation.
        if (viewModel.invoiceSettings != null) {
            invoiceType = viewModel.invoiceSettings.getType();
        }
        // The watchers are already registered, so the setText calls inside refreshForm fire them.
        refreshForm();
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // Taps within 300 ms of the previous one are dropped but still move lastClickTime, so
            // a steady burst keeps being ignored. For example, taps at 1000, 1200 and 1450 ms open
            // the sheet only on the first one, assuming the tap before that was long ago. Math.abs
            // also covers a clock that moved backwards.
            long currentTime = System.currentTimeMillis();
            long diff = Math.abs(lastClickTime - currentTime);

            if (diff < 300L) {
                lastClickTime = currentTime;
                return;
            }
            lastClickTime = currentTime;

            // The sheet reports the chosen row position to typeSelectionListener.
            FilterBottomSheet message = new FilterBottomSheet();
            message.listener = typeSelectionListener;
            final FragmentManager fragmentManager;

            // A detached fragment has no activity to host the sheet, so the tap ends here after
            // lastClickTime has already been updated.
            if (getActivity() == null) {
                return;
            }
            fragmentManager = getActivity().getSupportFragmentManager();

            // Rows are shown in the order PDF, cellphone barcode, MOICA, UBN.
            // typeSelectionListener maps positions 0 to 3 back in the same order, so the two
            // places must change together.
            List<FilterItem> items = new ArrayList<>();
            items.add(buildOption(TYPE_PDF));
            items.add(buildOption(TYPE_CELLPHONE_BARCODE));
            items.add(buildOption(TYPE_MOICA));
            items.add(buildOption(TYPE_UBN));

            message.items.clear();
            message.items.addAll(items);
            Bundle bundle = new Bundle();
            bundle.putString("arg_filter_title", getString(R.string.invoice_types));
            message.setArguments(bundle);
            message.show(fragmentManager, "d");
        }
    };

    /**
     * Converts a row position to a type code: 0 gives TYPE_PDF (0), 1 gives TYPE_CELLPHONE_BARCODE
     * (2), 2 gives TYPE_MOICA (3) and 3 gives TYPE_UBN (1). Any other position falls back to
     * TYPE_PDF.
     */
    public final FilterBottomSheet.OnFilterSelectedListener typeSelectionListener = new FilterBottomSheet.OnFilterSelectedListener() {
        @Override
        public final void onFilterSelected(int position) {

            // positions follow the order of the options shown in the bottom sheet
            switch (position) {
                case 0:
                    invoiceType = TYPE_PDF;
                    break;
                case 1:
                    invoiceType = TYPE_CELLPHONE_BARCODE;
                    break;
                case 2:
                    invoiceType = TYPE_MOICA;
                    break;
                case 3:
                    invoiceType = TYPE_UBN;
                    break;
                default:
                    invoiceType = TYPE_PDF;
                    break;
            }

            // For types with input fields, refreshForm prefills the stored values, which replaces
            // whatever the user typed for the previous type.
            refreshForm();
        }
    };

    /**
     * Shows or hides hintText, secondInputEditText and titleText as one group. The icon is made
     * transparent rather than GONE so it keeps its space. Showing the group also clears focus and
     * empties titleText so no earlier message remains.
     */
    public final void setMobileInputVisible(boolean isVisible) {
        if (isVisible) {
            binding.hintText.setVisibility(View.VISIBLE);
            binding.secondInputEditText.setVisibility(View.VISIBLE);
            binding.secondInputEditText.clearFocus();
            binding.iconView.setAlpha(0);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText("");
        } else {
            binding.hintText.setVisibility(View.GONE);
            binding.secondInputEditText.setVisibility(View.GONE);
            binding.iconView.setAlpha(0);
            binding.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides inputEditText and its subtitle, which refreshForm shows only for TYPE_UBN.
     * Its error icon secondIconView is made transparent either way.
     */
    public final void setTaxInputVisible(boolean isVisible) {
        if (isVisible) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.inputEditText.setVisibility(View.VISIBLE);
            binding.secondIconView.setAlpha(0);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
            binding.inputEditText.setVisibility(View.GONE);
            binding.secondIconView.setAlpha(0);
        }
    }

    /**
     * Toggles the error icon beside secondInputEditText. Hiding it also empties titleText, the
     * message both fields share, so it has to run before showError and never after it.
     */
    public final void setMobileErrorVisible(boolean isVisible) {
        if (isVisible) {
            binding.iconView.setAlpha(1);
        } else {
            binding.iconView.setAlpha(0);
            binding.titleText.setText("");
        }
    }

    /**
     * Toggles the error icon beside inputEditText. Hiding it also empties the shared titleText
     * message.
     */
    public final void setTaxErrorVisible(boolean isVisible) {
        if (isVisible) {
            binding.secondIconView.setAlpha(1);
        } else {
            binding.secondIconView.setAlpha(0);
            binding.titleText.setText("");
        }
    }

    /**
     * isEnabled is the busy flag: true starts the button animation and locks both fields and the
     * footer, and false stops the animation and unlocks them.
     */
    public final void setInputsEnabled(boolean isEnabled) {
        progressController.setAnimating(isEnabled);
        binding.secondInputEditText.setEnabled(!isEnabled);
        binding.inputEditText.setEnabled(!isEnabled);
        binding.footerLayout.setEnabled(!isEnabled);
    }

    /**
     * Redraws the form for invoiceType. Each setText below fires the text watchers, which set the
     * button from partly filled fields and clear titleText. The setEnabled calls after prefilling
     * therefore decide the final button state. Needs viewModel to be assigned.
     */
    public final void refreshForm() {
        String oldValue;

        switch (invoiceType) {
            case TYPE_MOICA:
                binding.footerText.setText(buildOption(TYPE_MOICA).text);
                setMobileInputVisible(true);
                setTaxInputVisible(false);
                binding.hintText.setText(getString(R.string.invoice_moica));
                binding.secondInputEditText.setHint(getString(R.string.invoice_moica_hint));

                oldValue = "";
                // Uses the stored MOICA value, or an empty string when there are no settings or no
                // stored value. Submit stays disabled while the field is empty.
                if (viewModel.invoiceSettings != null && viewModel.invoiceSettings.getMoica() != null) {
                    oldValue = viewModel.invoiceSettings.getMoica();
                }
                binding.secondInputEditText.setText(oldValue);

                if (oldValue.isEmpty()) {
                    binding.submitButton.setEnabled(false);
                } else {
                    binding.submitButton.setEnabled(true);
                }
                binding.firstLabel.setText(getString(R.string.invoice_moica_description));

                break;
            // PDF takes no input, so both field groups are hidden and submit is always enabled.
            case TYPE_PDF:
                binding.footerText.setText(buildOption(TYPE_PDF).text);
                setMobileInputVisible(false);
                setTaxInputVisible(false);
                binding.submitButton.setEnabled(true);
                binding.firstLabel.setText(getString(R.string.invoice_einvoice_description));
                break;
            case TYPE_UBN:
                binding.footerText.setText(buildOption(TYPE_UBN).text);
                setMobileInputVisible(true);
                setTaxInputVisible(true);
                binding.hintText.setText(getString(R.string.invoice_tax_id_number));
                binding.secondInputEditText.setHint(getString(R.string.invoice_tax_id_number_hint));

                String ubnValue = "";
                if (viewModel.invoiceSettings != null && viewModel.invoiceSettings.getUbn() != null) {
                    ubnValue = viewModel.invoiceSettings.getUbn();
                }
                binding.secondInputEditText.setText(ubnValue);

                String titleValue = "";
                if (viewModel.invoiceSettings != null && viewModel.invoiceSettings.getUbnTitle() != null) {
                    titleValue = viewModel.invoiceSettings.getUbnTitle();
                }
                binding.inputEditText.setText(titleValue);

                // When the number is set above, its watcher still sees the old inputEditText text,
                // so this check uses both stored values instead. For example, a stored number with
                // an empty title leaves submit disabled.
                if (ubnValue.isEmpty() || titleValue.isEmpty()) {
                    binding.submitButton.setEnabled(false);
                } else {
                    binding.submitButton.setEnabled(true);
                }
                binding.firstLabel.setText(getString(R.string.invoice_tax_id_description));
                break;
            case TYPE_CELLPHONE_BARCODE: //手機條碼
                binding.footerText.setText(buildOption(TYPE_CELLPHONE_BARCODE).text);
                setMobileInputVisible(true);
                setTaxInputVisible(false);
                binding.hintText.setText(getString(R.string.invoice_mobile_code));
                binding.secondInputEditText.setHint(getString(R.string.invoice_mobile_code_hint));

                oldValue = "";
                if (viewModel.invoiceSettings != null && viewModel.invoiceSettings.getCellphoneBarcode() != null) {
                    oldValue = viewModel.invoiceSettings.getCellphoneBarcode();
                }
                binding.secondInputEditText.setText(oldValue);

                if (oldValue.isEmpty()) {
                    binding.submitButton.setEnabled(false);
                } else {
                    binding.submitButton.setEnabled(true);
                }
                binding.firstLabel.setText(getString(R.string.invoice_mobile_code_description));
                break;
            // An unknown code gets the PDF layout, while invoiceType keeps its value.
            default:
                binding.footerText.setText(buildOption(TYPE_PDF).text);
                setMobileInputVisible(false);
                setTaxInputVisible(false);
                binding.submitButton.setEnabled(true);
                binding.firstLabel.setText(getString(R.string.invoice_einvoice_description));
                break;
        }

        // Reapplied after every redraw so the window keeps panning to the focused field instead of
        // resizing.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * Builds a picker row for a type: its label, plus whether it equals the current invoiceType.
     * refreshForm also uses the label for the footer. Codes outside the four types get the PDF
     * row.
     */
    public final FilterItem buildOption(final int type) {
        switch (type) {
            case TYPE_PDF:
                return new FilterItem(getString(R.string.invoice_einvoice), invoiceType == TYPE_PDF);
            case TYPE_UBN:
                return new FilterItem(getString(R.string.invoice_tax_id_number), invoiceType == TYPE_UBN);
            case TYPE_CELLPHONE_BARCODE:
                return new FilterItem(getString(R.string.invoice_mobile_code), invoiceType == TYPE_CELLPHONE_BARCODE);
            case TYPE_MOICA:
                return new FilterItem(getString(R.string.invoice_moica), invoiceType == TYPE_MOICA);
        }
        return new FilterItem(getString(R.string.invoice_einvoice), invoiceType == TYPE_PDF);
    }

    /**
     * Writes an error message into titleText. With no connection, the network message and dialog
     * take precedence over the code. For code 400, E31 and E34 give the format message, E32 gives
     * the fill-in message, and E02, E33 and any other text give the retry message. Every other
     * code also gives the retry message.
     */
    public final void showError(int code, String error) {
        if (!AppUtils.hasInternetConnection(getContext())) {
            binding.titleText.setText(getString(R.string.error_dialog_title_network_issue));
            AlertDialogs.showNetworkErrorDialog(getContext());
        } else {
            switch (code) {
                case 400:
                    if (error.equalsIgnoreCase("E02")) {
                        binding.titleText.setText(getString(R.string.error_dialog_body_try_again_later));
                    } else if (error.equalsIgnoreCase("E31")) {
                        binding.titleText.setText(getString(R.string.error_msg_invoice_valid_format));
                    } else if (error.equalsIgnoreCase("E32")) {
                        binding.titleText.setText(getString(R.string.error_msg_invoice_need_filled));
                    } else if (error.equalsIgnoreCase("E33")) {
                        binding.titleText.setText(getString(R.string.error_dialog_body_try_again_later));
                    } else if (error.equalsIgnoreCase("E34")) {
                        binding.titleText.setText(getString(R.string.error_msg_invoice_valid_format));
                    } else {
                        binding.titleText.setText(getString(R.string.error_dialog_body_try_again_later));
                    }
                    break;
                default:
                    binding.titleText.setText(getString(R.string.error_dialog_body_try_again_later));
                    break;
            }
        }
    }

    /**
     * Checks the visible fields for invoiceType and passes them to submitInvoice. UBN sends the
     * number then the title, PDF sends an empty string and null, and every other type sends the
     * single field and null.
     */
    public final void submit() {
        if (invoiceType == TYPE_UBN) { // tax id number: both fields must be filled
            // Each branch hides the other field's icon first because hiding clears titleText.
            // showError then writes the message, and the empty field's icon is shown last.
            if (binding.inputEditText.getText().toString().trim().length() == 0) {
                setMobileErrorVisible(false);
                showError(400, "E32");
                setTaxErrorVisible(true);
                return;
            } else if (binding.secondInputEditText.getText().toString().trim().length() == 0) {
                setTaxErrorVisible(false);
                showError(400, "E32");
                setMobileErrorVisible(true);
                return;
            }
            viewModel.submitInvoice(invoiceType, binding.secondInputEditText.getText().toString(), binding.inputEditText.getText().toString());
        } else if (invoiceType == TYPE_PDF) {
            viewModel.submitInvoice(invoiceType, "", null);
        } else {
            // A value of only spaces counts as empty here as well.
            if (binding.secondInputEditText.getText().toString().trim().length() == 0) {
                showError(400, "E32");
                setMobileErrorVisible(true);
                return;
            }
            viewModel.submitInvoice(invoiceType, binding.secondInputEditText.getText().toString(), null);
        }
    }

    /**
     * Needs an attached context. The view's window token tells the input method manager which
     * window's keyboard to close.
     */
    public final void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
