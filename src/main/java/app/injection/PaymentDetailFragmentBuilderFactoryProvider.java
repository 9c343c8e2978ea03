/*
 * Each get call returns a new PaymentDetailFragmentBuilderFactory made from the component's self
 * field.
 */
package app.injection;

import javax.inject.Provider;

public final class PaymentDetailFragmentBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public PaymentDetailFragmentBuilderFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PaymentDetailFragmentBuilderFactory(component.self);
    }
}
