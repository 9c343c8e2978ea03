package app.dialog2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import network.ViewModelProviderFactory;

public abstract class LegacyBaseFragment extends Fragment {
    public ViewModelProviderFactory settingsHelper;

    @Override
    public void onAttach(Context context) {
        // Same order as BaseFragment. Subclasses that override this must call super.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /** The view-model factory the Kotlin screens' injectors write (Java screens use settingsHelper). */
    public ViewModelProviderFactory viewModelFactory;
}
