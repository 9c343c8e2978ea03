/*
 * Fills a PaymentRequestDetailFragment's viewModelFactory field from the component's view model
 * factory provider. The argument must be that fragment type or the cast throws, and every inject
 * call fetches a value again and overwrites the field.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.payment2.PaymentRequestDetailFragment;
import network.ViewModelProviderFactory;

public final class PaymentRequestDetailFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public PaymentRequestDetailFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        PaymentRequestDetailFragment paymentRequestDetailFragment = (PaymentRequestDetailFragment) instance;
        paymentRequestDetailFragment.viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
