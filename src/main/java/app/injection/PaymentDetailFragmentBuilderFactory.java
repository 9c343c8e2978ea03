/*
 * Checks that the argument is a PaymentDetailFragment and returns a fresh
 * PaymentDetailFragmentMembersInjector over the component. The cast and getClass call reject a
 * wrong type or null.
 */
package app.injection;

import app.payment2.PaymentDetailFragment;
import dagger.android.AndroidInjector;

public final class PaymentDetailFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PaymentDetailFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((PaymentDetailFragment) arg).getClass();
        return new PaymentDetailFragmentMembersInjector(component);
    }
}
