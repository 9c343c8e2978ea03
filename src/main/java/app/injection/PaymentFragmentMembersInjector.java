/*
 * Sets only a PaymentFragment's viewModelFactory from the component's provider. A wrong type fails
 * at the cast and null fails at the field write.
 */
package app.injection;

import app.payment2.PaymentFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class PaymentFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PaymentFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        ((PaymentFragment) arg).viewModelFactory = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
    }
}
