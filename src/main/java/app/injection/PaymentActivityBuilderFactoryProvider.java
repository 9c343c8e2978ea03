/*
 * Creates a new PaymentActivityBuilderFactory on every get, constructed from the component's self
 * field; no instance is kept between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class PaymentActivityBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public PaymentActivityBuilderFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new PaymentActivityBuilderFactory(this.component.self);
    }
}
