/*
 * Lets the user buy the add-on from a sheet. A click checks the activity, connectivity and token,
 * then calls AddonPurchaseViewModel.purchase. The view model's outputs drive the view: the
 * redirect address is loaded into the web view, error text goes into the title, and
 * purchaseSuccess sets whether the action button is enabled. The view model lives in the
 * fragment's own store. When onboarding is not complete at view creation, the same error path runs
 * at once, so the button is disabled before any click.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStore;

import com.galmetia.goshare.R;

import app.databinding.ButtonWebBindingBase;
import app.dialog2.AlertDialogs;
import app.dialog2.IntentSchemeWebViewClient;
import app.dialog2.LegacyBaseFragment;
import app.logging.Logger2;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import network.ViewModelProviderFactory;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * This sheet shows a web page and a purchase button. The wallet token is given to the constructor,
 * kept in the arguments (so a sheet that the system recreates has it too) and used on every click.
 */
public final class PaySheetFragment extends LegacyBaseFragment {
    public static final int DEFAULT_VALUE = 0;

    public ButtonWebBindingBase binding;
    public AddonPurchaseViewModel viewModel;
    public String token = null;

    public PaySheetFragment() {
    }

    public PaySheetFragment(String token) {
        this.token = token;
        Bundle args = new Bundle();
        args.putString("arg_token", token);
        setArguments(args);
    }

    /**
     * true shows the content layout (View.VISIBLE, 0) and false removes it (View.GONE, 8). Callers
     * pass true when a purchase starts and false when any result arrives.
     */
    public final void setLoading(boolean z) {
        if (z) {
            this.binding.contentLayout.setVisibility(0);
        } else {
            this.binding.contentLayout.setVisibility(8);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButtonWebBindingBase dataBindingForUi = (ButtonWebBindingBase) a5.e_2.b(inflater, R.layout.pay_sheet_fragment, container, false, null);
        this.binding = dataBindingForUi;
        return dataBindingForUi.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
    }

    @Override // app.dialog2.LegacyBaseFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The token is read from the arguments on each view creation, so the no-argument
        // constructor gives a null token unless arguments were set, and requireArguments throws
        // when there are none.
        this.token = requireArguments().getString("arg_token");
        // Was ButtonClickListener kind 8: closing pops the sheet off the back stack.
        this.binding.closeButton.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());
        this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                int i = PaySheetFragment.DEFAULT_VALUE;
                PaySheetFragment paySheetFragment = PaySheetFragment.this;
                // A click while the activity is gone or finishing is ignored, since the network
                // dialog below is shown on that activity.
                if (paySheetFragment.getActivity() == null || paySheetFragment.getActivity().isFinishing()) {
                    return;
                }
                if (!AppUtils.hasInternetConnection(paySheetFragment.getActivity())) {
                    AlertDialogs.showNetworkErrorDialog(paySheetFragment.getActivity());
                    return;
                }
                String str = paySheetFragment.token;
                // Without a token the click is only logged; the loading state and the title stay
                // as they are.
                if (str == null || str.isEmpty()) {
                    Logger2.log("Failed to start purchase without token");
                    return;
                }
                paySheetFragment.setLoading(true);
                // The title is cleared so an earlier error text does not stay visible during the
                // new attempt.
                paySheetFragment.binding.titleText.setText((CharSequence) null);
                paySheetFragment.viewModel.purchase(str);
            }
        });
        getContext();
        this.binding.webView.setWebViewClient(new IntentSchemeWebViewClient());
        // JavaScript and DOM storage apply to every page loaded in this view: the sheet page and
        // any payment redirect.
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.getSettings().setDomStorageEnabled(true);
        this.binding.webView.loadUrl(getString(R.string.uupay_web_url));
        ViewModelProviderFactory factory = this.settingsHelper;
        Intrinsics.checkNotNullParameter(factory, "factory");
        // The fragment's own store is used, unlike the activity scope in PayDetailFragment, so
        // each sheet gets its own view model and its own loading flag.
        ViewModelStore store = getViewModelStore();
        CreationExtras defaultCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(defaultCreationExtras, "defaultCreationExtras");
        androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(store, factory, defaultCreationExtras);
        kotlin.reflect.KClass modelClass = Reflection.getOrCreateKotlinClass(AddonPurchaseViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }
        this.viewModel = (AddonPurchaseViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        // Was ObserverWrapper kind 10: the purchase's payment page opens in the sheet.
        this.viewModel.toastMessage.observe(getViewLifecycleOwner(), url -> {
            setLoading(false);
            // A null or empty address only hides the content; nothing is loaded.
            if (url != null && !url.isEmpty()) this.binding.webView.loadUrl(url);
        });
        // Was ObserverCallback kind 9: the error text takes the title's place.
        this.viewModel.errorMessage.observe(getViewLifecycleOwner(), message -> {
            setLoading(false);
            this.binding.titleText.setText(message);
        });
        // Was ResponseObserver kind 12: the purchase button is enabled only after a success.
        this.viewModel.purchaseSuccess.observe(getViewLifecycleOwner(), success -> this.binding.actionButton.setEnabled(success));
        // The sheet starts with the content hidden until a click sets loading.
        setLoading(false);
        AddonPurchaseViewModel addonPurchaseViewModel = this.viewModel;
        if (AppUtils.isOnboardingComplete(addonPurchaseViewModel.preferences)) {
            return;
        }
        // Values set here reach the observers registered above: the caption takes the title's
        // place and the action button is disabled.
        addonPurchaseViewModel.errorMessage.setValue(AppUtils.INSTANCE.getAppContext().getString(R.string.error_caption_addon_registration_not_complete));
        addonPurchaseViewModel.purchaseSuccess.setValue(Boolean.FALSE);
    }
}
