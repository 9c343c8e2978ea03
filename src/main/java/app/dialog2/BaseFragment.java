/*
 * Base for dialog fragments whose members dagger-android injects in onAttach, through the nearest
 * parent fragment, activity or application injector.
 */
package app.dialog2;

import android.content.Context;

import network.ViewModelProviderFactory;

public abstract class BaseFragment extends androidx.fragment.app.DialogFragment {
    public ViewModelProviderFactory settingsHelper;

    @Override
    public final void onAttach(Context context) {
        // inject(this) runs before super.onAttach. Keep that order.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
