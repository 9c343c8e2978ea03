/*
 * Sets an AboutFragment's viewModelFactory from the component's view model factory provider;
 * inject casts its argument, so anything else throws, and each call overwrites the field.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.onboarding.editname.AboutFragment;
import network.ViewModelProviderFactory;

public final class AboutFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public AboutFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        AboutFragment aboutFragment = (AboutFragment) instance;
        aboutFragment.viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
