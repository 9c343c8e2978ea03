package app.injection;

import dagger.android.AndroidInjector;
import app.payment.PayDetailFragment;
import network.ViewModelProviderFactory;

public final class PayDetailFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public PayDetailFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Requires a PayDetailFragment. settingsHelper is overwritten with the provider's current
     * value on each inject.
     */
    @Override
    public final void inject(Object instance) {
        PayDetailFragment payDetailFragment = (PayDetailFragment) instance;
        payDetailFragment.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
