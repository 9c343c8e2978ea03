/*
 * Checks that the argument is a PaymentFragment and returns a new PaymentFragmentMembersInjector
 * over the component. The cast fails on a wrong type and getClass fails on null.
 */
package app.injection;

import app.payment2.PaymentFragment;
import dagger.android.AndroidInjector;

public final class PaymentFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PaymentFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((PaymentFragment) arg).getClass();
        return new PaymentFragmentMembersInjector(component);
    }
}
