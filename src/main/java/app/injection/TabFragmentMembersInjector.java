package app.injection;

import app.ui.onboarding.PhoneLoginFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

/**
 * Fills the injected view-model factory of the PhoneLoginFragment (the tab the phone-login
 * factory returns this injector for) from the shared component. The fragment declares no
 * preferences or analytics field, so only settingsHelper is written.
 */
public final class TabFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public TabFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException for anything other than a PhoneLoginFragment, before any
        // field is set.
        PhoneLoginFragment tabFragment = (PhoneLoginFragment) obj;
        AppComponent p = this.component;
        tabFragment.settingsHelper = (ViewModelProviderFactory) p.viewModelFactoryProvider.get();
    }
}
