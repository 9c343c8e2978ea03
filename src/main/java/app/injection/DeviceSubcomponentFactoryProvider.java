/*
 * Supplies a new DeviceSubcomponentFactory on each get() call, built from the component's self
 * field rather than the component held here; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class DeviceSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public DeviceSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new DeviceSubcomponentFactory(this.component.self);
    }
}
