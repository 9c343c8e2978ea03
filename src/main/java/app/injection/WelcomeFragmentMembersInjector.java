/*
 * Sets a WelcomeFragment's viewModelFactory from the component's provider, looked up again on each
 * inject call.
 */
package app.injection;

import app.ui.onboarding.WelcomeFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class WelcomeFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public WelcomeFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Any argument that is not a WelcomeFragment throws ClassCastException before the field is
     * set.
     */
    @Override
    public final void inject(Object obj) {
        ((WelcomeFragment) obj).viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
