package referral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galmetia.goshare.R;

import app.databinding.EmailBindingBase2;
import app.model.ReferralInfo;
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
    /** The referral last loaded (v2/promotions/referrals); null until then. */
    public ReferralInfo referral;
    public ReferralInfo referralInfo;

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
}
