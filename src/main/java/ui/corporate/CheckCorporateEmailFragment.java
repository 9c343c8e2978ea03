/*
 * Shows the address a corporate email was sent to and reacts to profile results from the
 * activity-scoped PaymentViewModel. onViewCreated reads the address from the arg_email argument,
 * attaches a ButtonAnimator to the primary button and subscribes to two LiveData fields:
 * loadingResult drives the button animation, and invoiceResult goes to onProfileResult. When a
 * result finishes, onProfileResult may open CorporateDetailFragment through MainActivity,
 * resetting the map's rental state first for an enabled profile, or it shows the title text
 * through setLoading. setLoading also raises the network dialog when it shows the title while the
 * device is offline.
 */
package ui.corporate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;

import app.binding.BindingInflater;
import app.databinding.ContentBindingBase;
import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;
import logging.Logger;
import app.payment2.PaymentViewModel;
import app.model.UserProfile;
import app.panel.MapFragment;
import app.rental.RentalViewModel;
import app.result2.Resource;
import app.util.AppUtils;
import app.ui.widget.ButtonAnimator;

public class CheckCorporateEmailFragment extends LegacyBaseFragment {

    public static final int DEFAULT_FLAG = 0;

    public ContentBindingBase binding;
    public ButtonAnimator inputValidator;
    public AlertDialogs dialogHelper;
    public PaymentViewModel viewModel;
    /**
     * Filled from arg_email in onViewCreated; it stays null when the fragment has no arguments.
     */
    public String email;

    /**
     * Opens the corporate detail page.
     */
    public final void openCorporateDetail() {
        // The fragment is built before the activity check, so it is simply dropped when no
        // MainActivity can host it; its tag is still null here because it has not been added yet.
        Fragment fragment = new CorporateDetailFragment();
        // Replacing the screen needs a live MainActivity; a null, destroyed or other activity only
        // logs its state and leaves this screen in place.
        if (getActivity() == null || getActivity().isDestroyed() ||
                !(getActivity() instanceof MainActivity)) {
            Logger.error("Failed to open fragment. activity: " + getActivity() + ", isDestroyed: " +
                    (getActivity() != null && getActivity().isDestroyed()));
        } else {
            ((MainActivity) getActivity()).replaceFragment(fragment,
                    fragment.getTag(), AppUtils.getSlideAnimIds());
        }
    }

    /**
     * Shows or hides the loading indicator; turning it on without a connection also shows the
     * network error dialog.
     * @param isLoading whether loading is in progress.
     */
    public final void setLoading(boolean isLoading) {
        // The connectivity check runs only when showing, so hiding never opens a dialog.
        if (isLoading && !AppUtils.hasInternetConnection(getContext())) {
            AlertDialogs.showNetworkErrorDialog(getContext());
        }
        // INVISIBLE rather than GONE keeps the title's space in the layout, so toggling it does
        // not shift the views around it.
        binding.titleText.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container,
                                   final Bundle savedInstanceState) {
        binding = (ContentBindingBase) BindingInflater.inflateBinding(inflater,
                R.layout.check_corporate_email_fragment, container, false, null);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the message text keeps its layout value.
        if (getArguments() != null) {
            email = getArguments().getString("arg_email");
            binding.messageText.setText(email);
        }

        inputValidator = new ButtonAnimator(getContext(), binding.primaryButton);
        dialogHelper = new AlertDialogs(getContext());

        // Scoping to requireActivity gives this screen the same PaymentViewModel instance that the
        // other corporate screens in this package get.
        viewModel = new ViewModelProvider(requireActivity(), settingsHelper)
                .get(PaymentViewModel.class);

        // Observers are bound to the view lifecycle, so they are dropped with the view and not
        // duplicated when it is recreated.
        // Was ObserverCallback kind 7: the resend button animates while the mail is on its way.
        viewModel.loadingResult.observe(getViewLifecycleOwner(), resource -> {
            // onProfileResult drives the same button animation, so whichever of loadingResult and
            // invoiceResult reports last decides its state.
            inputValidator.setAnimating(resource.isLoading());
            // A finished result without data opens the network dialog only when offline; a failure
            // while online is silent here.
            if (resource.isNotLoading() && !resource.hasData() && !AppUtils.hasInternetConnection(getContext())) {
                AlertDialogs.showNetworkErrorDialog(getContext());
            }
        });
        // Was ResponseObserver kind 9.
        viewModel.invoiceResult.observe(getViewLifecycleOwner(), this::onProfileResult);
    }

    /**
     * A verified corporate email (enabled profile) reloads the map's scooters and opens the
     * detail; a pending one with an email also opens it; anything else stays here.
     */
    public final void onProfileResult(Resource<UserProfile> resource) {
        // While loading, the button animates and the title is hidden; each finished result,
        // success or not, stops the animation before returning.
        if (resource.isNotLoading()) {
            if (resource.hasData()) {
                UserProfile userProfile = resource.data;
                if (userProfile != null) {
                    // A profile that is not enabled opens the detail only when its corporate email
                    // is non-empty; a null corporate, a null email or "" shows the title text
                    // instead.
                    if (!userProfile.enabled) {
                        if (userProfile.getCorporate() == null || userProfile.getCorporate().getEmail() == null || userProfile.getCorporate().getEmail().isEmpty()) {
                            setLoading(true);
                        } else {
                            openCorporateDetail();
                        }
                    } else if (getActivity() != null && !getActivity().isDestroyed() && (getActivity() instanceof MainActivity)) {
                        MapFragment mapFragment = ((MainActivity) getActivity()).mapFragment;
                        if (mapFragment != null) {
                            RentalViewModel rentalViewModel = mapFragment.rentalViewModel;
                            rentalViewModel.scooterListResponse = null;
                            rentalViewModel.initialLoadDone = false;
                            rentalViewModel.reloadScooterState();
                        }
                        openCorporateDetail();
                    }
                } else {
                    setLoading(true);
                }
            } else {
                setLoading(true);
            }
            inputValidator.setAnimating(false);
            return;
        }
        inputValidator.setAnimating(true);
        setLoading(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
