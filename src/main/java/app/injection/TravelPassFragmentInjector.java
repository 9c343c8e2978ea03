/*
 * Sets a TravelPassFragment's viewModelFactory from the component's view model factory provider;
 * other argument types fail the cast, and each inject call reads the provider again and overwrites
 * the field.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.pass.TravelPassFragment;
import network.ViewModelProviderFactory;

public final class TravelPassFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public TravelPassFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        TravelPassFragment travelPassFragment = (TravelPassFragment) instance;
        travelPassFragment.viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
