/*
 * Shows a single-field editor for either the first or the last name, chosen by an int argument,
 * and saves it through a view model. onCreateView sets binding, which every later method reads, so
 * it must run first. onViewCreated then reads the arguments, fills and focuses the field, attaches
 * the three listeners and starts observing updateNameResult. submit sends the edited part with the
 * other part from the view model's stored profile or preferences. onNameResult reacts to the
 * Resource states posted back.
 */
package app.onboarding.editname;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.galmetia.goshare.R;

import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;
import androidx.databinding.DataBindingUtil;
import app.databinding.EditNameBinding;
import app.model.UserProfile;
import app.result2.Resource;
import app.util.AppUtils;
import app.ui.widget.ButtonAnimator;

public class EditNameFragment extends LegacyBaseFragment {
    public EditNameBinding binding;
    /**
     * 0 edits the first name and 1 the last name; it stays 0 when there are no arguments, and any
     * other value leaves the title unset and makes submit do nothing.
     */
    public int editType;
    public String initialName;
    /**
     * Created in onViewCreated before observation starts, so onNameResult can rely on it.
     */
    public ButtonAnimator submitButtonHelper;
    public EditNameViewModel viewModel;

    public final void hideKeyboard(View view) {
        ((InputMethodManager) getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Only isEmpty is checked, so text made only of spaces is still sent; an empty field never
     * reaches the view model.
     */
    public final void submit() {
        if (!this.binding.nameEditText.getText().toString().isEmpty()) {
            int i10 = this.editType;
            if (i10 == 0) {
                // Saves the new first name together with the stored last name
                EditNameViewModel editNameViewModel = this.viewModel;
                String obj = this.binding.nameEditText.getText().toString();
                // Loading is posted before the request so the observer animates the save button
                // and clears any old error at once.
                editNameViewModel.updateNameResult.setValue(Resource.loading(null));
                // With no loaded profile the last name comes from preferences, so the untouched
                // part is still re-sent.
                String lastName = editNameViewModel.userProfile != null ? editNameViewModel.userProfile.getLastName() : editNameViewModel.preferences.getLastName();
                // Only the edited part is taken from the field; the other part is re-sent from the
                // stored profile.
                // Was CallWithAction with EditNameEventConsumer 1, EditNameResultConsumer 1 and
                // EditNameConsumer 2: the subscription is tracked, the saved profile posted.
                editNameViewModel.updateName(obj, lastName);
                return;
            }
            if (i10 == 1) {
                // Saves the new last name together with the stored first name
                EditNameViewModel editNameViewModel2 = this.viewModel;
                String obj2 = this.binding.nameEditText.getText().toString();
                editNameViewModel2.updateNameResult.setValue(Resource.loading(null));
                // Mirrors the first-name branch: the stored first name, from the profile or else
                // preferences, goes with the edited last name.
                String firstName = editNameViewModel2.userProfile != null ? editNameViewModel2.userProfile.getFirstName() : editNameViewModel2.preferences.getFirstName();
                // Was CallWithAction with EditNameConsumer 0, EditNameSuccessConsumer 0 and
                // EditNameEventConsumer 0.
                editNameViewModel2.updateName(firstName, obj2);
                return;
            }
            return;
        }
        showError(getString(R.string.error_caption_enter_name));
    }

    /**
     * Being offline overrides the given message and also opens the network dialog. An empty
     * message, as sent for non-429 failures, becomes the try-again-later caption. Passing true to
     * setProgressVisible shows the error icon.
     */
    public final void showError(String str) {
        setProgressVisible(true);
        if (!AppUtils.hasInternetConnection(getContext())) {
            AlertDialogs.showNetworkErrorDialog(getContext());
            this.binding.errorMessage.setText(getString(R.string.error_dialog_title_network_issue));
        } else if (str.isEmpty()) {
            this.binding.errorMessage.setText(getString(R.string.error_dialog_body_try_again_later));
        } else {
            this.binding.errorMessage.setText(str);
        }
    }

    /**
     * 0 is VISIBLE and 8 is GONE. Passing false also clears the message, which is how typing and
     * each new request hide an old error.
     */
    public final void setProgressVisible(boolean z10) {
        this.binding.errorIcon.setVisibility(z10 ? 0 : 8);
        if (!z10) {
            this.binding.errorMessage.setText("");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Not attached to the parent here, because the fragment adds the returned view itself.
        EditNameBinding editNameBinding = (EditNameBinding) DataBindingUtil.inflate(layoutInflater, R.layout.edit_name_fragment, viewGroup, false, null);
        this.binding = editNameBinding;
        // The layout's viewModel variable receives the fragment itself.
        editNameBinding.setViewModel(this);
        return this.binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the keyboard staying open after the editor is left.
        hideKeyboard(this.binding.nameEditText);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Class<EditNameViewModel> cls = EditNameViewModel.class;
        super.onViewCreated(view, bundle);
        // The arguments stay, so an editor that the system recreates edits the same name.
        if (getArguments() != null) {
            this.editType = getArguments().getInt("arg_editname_type");
            this.initialName = getArguments().getString("arg_editname_name");
        }
        int i10 = this.editType;
        if (i10 == 0) {
            this.binding.titleText.setText(R.string.profile_text_field_title_first_name);
            this.binding.nameEditText.setHint(R.string.profile_text_field_hint_first_name);
        } else if (i10 == 1) {
            this.binding.titleText.setText(R.string.profile_text_field_title_last_name);
            this.binding.nameEditText.setHint(R.string.profile_text_field_hint_last_name);
        }
        this.binding.nameEditText.setOnFocusChangeListener(new SoftInputFocusListener(this));
        this.binding.nameEditText.addTextChangedListener(new EditNameTextWatcher(this));
        this.binding.nameEditText.setOnEditorActionListener(new EditNameEditorActionListener(this));
        // Setting the text also fires the text watcher, which applies the matching style and
        // clears the error line.
        this.binding.nameEditText.setText(this.initialName);
        EditText editText = this.binding.nameEditText;
        // Puts the cursor after the last character, e.g. at 4 for "Anna".
        editText.setSelection(editText.getText().length());
        this.binding.nameEditText.requestFocus();
        EditText editText2 = this.binding.nameEditText;
        ((InputMethodManager) getContext().getSystemService("input_method")).showSoftInput(editText2, 2);
        this.submitButtonHelper = new ButtonAnimator(getContext(), this.binding.saveButton);
        // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(16);
        getContext();
        // Built with the base fragment's settingsHelper as factory and scoped to this fragment.
        EditNameViewModel editNameViewModel = new ViewModelProvider(this, this.settingsHelper).get(cls);
        this.viewModel = editNameViewModel;
        // Observing with the view's lifecycle owner stops updates once the view is destroyed.
        // Was ObserverWrapper kind 11.
        editNameViewModel.updateNameResult.observe(getViewLifecycleOwner(), this::onNameResult);
    }

    /** Loading animates the save button; a saved name goes back; a failure shows its message. */
    public final void onNameResult(Resource<UserProfile> resource) {
        if (resource.isLoading()) {
            this.submitButtonHelper.setAnimating(true);
            setProgressVisible(false);
            return;
        }
        this.submitButtonHelper.setAnimating(false);
        if (resource.hasData()) {
            // A saved profile closes the editor by going back.
            getActivity().onBackPressed();
        } else {
            // A 429 error code gets the too-many-requests caption; other failures pass empty text,
            // which showError turns into try-again-later when online.
            showError(resource.errorCode == 429 ? getString(R.string.error_caption_too_many_request) : "");
        }
    }
}
