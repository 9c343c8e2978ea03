package app.injection;

import ui.corporate.CorporateDetailFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class CorporateDetailFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public CorporateDetailFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The instance must be a CorporateDetailFragment or the cast throws. settingsHelper is
     * reassigned from the provider each time.
     */
    @Override
    public final void inject(Object instance) {
        CorporateDetailFragment corporateDetailFragment = (CorporateDetailFragment) instance;
        corporateDetailFragment.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
