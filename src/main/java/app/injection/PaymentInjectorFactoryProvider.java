/*
 * Creates a PaymentInjectorFactory from the component's self field on every get() call, without
 * caching it.
 */
package app.injection;

import javax.inject.Provider;

public final class PaymentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public PaymentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PaymentInjectorFactory(this.component.self);
    }
}
