/*
 * Sets a PiggyFragment's viewModelFactory from the component's provider, fetched again on each
 * inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;
import piggybank.PiggyFragment;

public final class PiggyFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PiggyFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Throws ClassCastException on a non-PiggyFragment before the provider is touched.
     */
    @Override
    public final void inject(Object obj) {
        ((PiggyFragment) obj).viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
