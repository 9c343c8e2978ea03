/*
 * Provider that builds a new PaymentRequestDetailFragmentInjectorFactory from the component's self
 * field each time get is called, with no caching.
 */
package app.injection;

import javax.inject.Provider;

public final class PaymentRequestDetailFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public PaymentRequestDetailFragmentInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new PaymentRequestDetailFragmentInjectorFactory(this.component.self);
    }
}
