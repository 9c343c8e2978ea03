package app.dialog2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import network.ViewModelProviderFactory;

public abstract class LegacyBaseFragment extends Fragment {
    public ViewModelProviderFactory settingsHelper;

    @Override
    public void onAttach(Context context) {
        // Same order as BaseFragment. Subclasses that override this must call super.
        a1.e_2.C(this);
        super.onAttach(context);
    }
}
