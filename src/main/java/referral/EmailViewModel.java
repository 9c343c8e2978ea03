package referral;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galmetia.goshare.R;

import app.databinding.EmailBindingBase2;
import app.dialog2.AlertDialogs;
import app.model.ReferralInfo;
import app.util.AppUtils;
import network.ViewModelProviderFactory;

/**
 * The free-rides screen the member menu opens (tag "a"): the user's referral code and the invite
 * button that shares it. The binding calls back here with the shown referral.
 */
public final class EmailViewModel extends Fragment {
    public static final int defaultCode = 0;

    /** Set by the injector (EmailViewModelMembersInjector). */
    public ViewModelProviderFactory viewModelFactory;
    public EmailBindingBase2 binding;
    /** The referral last loaded (v2/promotions/referrals); null until then. The invite button shares it. */
    public ReferralInfo referralInfo;

    @Override
    public void onAttach(Context context) {
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.referral_fragment, container, false);
        if (binding == null) {
            // No generated binding for the layout: the plain views are shown.
            return inflater.inflate(R.layout.referral_fragment, container, false);
        }
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ReferralViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(ReferralViewModel.class);
        // Was UiEventObserver kind 9: the code is shown once loaded; a failure while offline says so. The code
        // field is the binding's emailInputLayout, the progress layout its tosTexLayout.
        viewModel.referralResult.observe(getViewLifecycleOwner(), resource -> {
            if (resource.isNotLoading()) {
                if (resource.hasData()) {
                    referralInfo = resource.data;
                    binding.emailInputLayout.setText(referralInfo.getReferralCode());
                } else if (!AppUtils.hasInternetConnection(getContext())) {
                    AlertDialogs.showNetworkErrorDialog(getContext());
                }
            }
            binding.tosTexLayout.setVisibility(resource.isNotLoading() ? View.GONE : View.VISIBLE);
        });
        viewModel.loadReferral();
    }
}
