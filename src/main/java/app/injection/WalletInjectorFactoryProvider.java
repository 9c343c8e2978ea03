/*
 * Creates a new WalletInjectorFactory from the component's self field on each get() call; none is
 * cached.
 */
package app.injection;

import javax.inject.Provider;

public final class WalletInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public WalletInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new WalletInjectorFactory(this.component.self);
    }
}
