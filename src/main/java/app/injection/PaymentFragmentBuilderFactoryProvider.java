/*
 * Provider that constructs a new PaymentFragmentBuilderFactory from the component's self field
 * whenever get is called, without caching it.
 */
package app.injection;

import javax.inject.Provider;

public final class PaymentFragmentBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public PaymentFragmentBuilderFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new PaymentFragmentBuilderFactory(this.component.self);
    }
}
