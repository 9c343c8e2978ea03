/*
 * Sets the settingsHelper field of a VerificationCodeFragment to the view-model factory from the
 * shared component, on each inject call.
 */
package app.injection;

import app.ui.onboarding.VerificationCodeFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class VerificationCodeMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public VerificationCodeMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Other types throw ClassCastException; nothing else on the fragment is touched.
     */
    @Override
    public final void inject(Object obj) {
        ((VerificationCodeFragment) obj).settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
