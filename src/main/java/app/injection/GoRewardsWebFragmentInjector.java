/*
 * Assigns a GoRewardsWebFragment's viewModelFactory from the component's view model factory
 * provider; inject throws ClassCastException for other types and reads the provider again on every
 * call, replacing any earlier value.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.dialog.GoRewardsWebFragment;
import network.ViewModelProviderFactory;

public final class GoRewardsWebFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public GoRewardsWebFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        GoRewardsWebFragment goRewardsWebFragment = (GoRewardsWebFragment) instance;
        goRewardsWebFragment.viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
