/*
 * Shows the address a verification mail went to and reflects resend progress and outcome from the
 * EmailViewModel shared through the activity. onViewCreated reads the address and a flag from the
 * arguments, builds the button animator and the AlertDialogs helper, then observes three LiveData
 * streams. sendState toggles the title and back button. sendResult turns a finished result into a
 * dialog via onActionResult. sendEvent only updates the shown address. The helpers are created
 * before observing because the observers use them.
 */
package app.ui.email;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.DataBindingUtil;
import app.databinding.NotifyEmailBinding;
import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;
import app.result2.Resource;
import app.ui.widget.ButtonAnimator;
import app.util.AppUtils;

import com.galmetia.goshare.R;

import email.EmailViewModel;

public class SendNotifyEmailFragment extends LegacyBaseFragment {
    public NotifyEmailBinding binding;
    public boolean uuidChanged;
    public AlertDialogs errorHelper;

    public SendNotifyCallbacks enterEmailFragment;
    public EmailViewModel viewModel;
    public ButtonAnimator buttonAnimator;

    public static final int defaultValue = 0;

    public interface SendNotifyCallbacks {
    }

    /**
     * Code 1001 opens the verification-sent dialog with str, 1000 opens the try-again dialog, and
     * any other code shows nothing. Without a connection, only the network dialog appears,
     * whatever the code.
     */
    public final void onActionResult(int i, String str) {
        if (!AppUtils.hasInternetConnection(getContext())) {
            AlertDialogs.showNetworkErrorDialog(getContext());
            return;
        }
        if (i != 1000) {
            if (i == 1001) {
                errorHelper.showVerificationSentDialog(str);
                return;
            }
            return;
        }
        errorHelper.showTryAgainLaterDialog(null);
    }

    public final void setProgressVisible(boolean z) {
        // The network dialog appears only when progress starts while offline. The title is visible
        // while running and invisible otherwise (4 is View.INVISIBLE, which keeps its space).
        if (z && !AppUtils.hasInternetConnection(getContext())) {
            AlertDialogs.showNetworkErrorDialog(getContext());
        }
        binding.titleText.setVisibility(z ? 0 : 4);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NotifyEmailBinding emailBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_send_notify_email, viewGroup, false);
        this.binding = emailBinding;
        emailBinding.setViewModel(this);
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without arguments, emailText keeps its layout text and uuidChanged stays false.
        if (getArguments() != null) {
            String string = getArguments().getString("arg_email");
            this.binding.emailText.setText(string);
            this.uuidChanged = getArguments().getBoolean("arg_from_uuid_changed");
        }
        this.buttonAnimator = new ButtonAnimator(getContext(), this.binding.resendButton);
        this.errorHelper = new AlertDialogs(getContext());
        // Scoped to the activity, so it is the same EmailViewModel instance that
        // EnterEmailFragment obtains.
        EmailViewModel emailViewModel = (EmailViewModel) new ViewModelProvider(requireActivity(), this.settingsHelper).get(EmailViewModel.class);
        this.viewModel = emailViewModel;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // All three observers are bound to the view lifecycle and are removed when the view is
        // destroyed. While the resend timer runs the button that resends (the binding's back
        // button) is off.
        emailViewModel.sendState.observe(viewLifecycleOwner, running -> {
            setProgressVisible(running);
            binding.backButton.setEnabled(!running);
        });
        // Was ResponseObserver kind 1: a sent mail reports 1001 and shows its address, a failure
        // reports 1000; loading shows nothing.
        this.viewModel.sendResult.observe(getViewLifecycleOwner(), resource -> {
            if (resource.isNotLoading()) {
                if (resource.hasData()) {
                    // A successful send also replaces the shown address with the returned one.
                    onActionResult(1001, resource.data);
                    binding.emailText.setText(resource.data);
                } else {
                    onActionResult(1000, "");
                }
            }
        });
        this.viewModel.sendEvent.observe(getViewLifecycleOwner(), resource -> {
            if (resource.isNotLoading() && resource.hasData()) {
                binding.emailText.setText((CharSequence) resource.data);
            }
        });
    }
}
