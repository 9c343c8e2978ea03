package app.ui.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galmetia.goshare.R;

import app.databinding.ActionButtonBinding;
import app.dialog2.LegacyBaseFragment;

/**
 * First onboarding step: the welcome screen. Its action button leads on to phone login and its
 * skip button goes straight to the map; both are handed to the host.
 */
public class WelcomeFragment extends LegacyBaseFragment {

    /** The host: PhoneVerificationActivity. */
    public interface FragmentInteractionListener {
        void onFragmentInteraction();

        void onClickSkip(View v);
    }

    /** What the binding's action button calls. */
    public interface ActionListener {
        void onActionButtonClick();
    }

    public ActionButtonBinding binding;
    public ActionListener actionListener;
    public FragmentInteractionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.welcome_fragment, container, false);
        // The action button leads to phone login.
        actionListener = () -> {
            if (listener != null) {
                listener.onFragmentInteraction();
            }
        };
        binding.setViewModel(this);
        binding.getRoot().findViewById(R.id.skip_to_map_btn).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickSkip(v);
            }
        });
        return binding.getRoot();
    }
}
