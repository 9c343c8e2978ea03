package app.dialog2;

import android.content.Context;

import network.ViewModelProviderFactory;

public abstract class BaseFragment extends androidx.fragment.app.g_2 {
    public ViewModelProviderFactory settingsHelper;

    @Override
    public final void onAttach(Context context) {
        // C(this) runs before super.onAttach. Keep that order.
        a1.e_2.C(this);
        super.onAttach(context);
    }
}
