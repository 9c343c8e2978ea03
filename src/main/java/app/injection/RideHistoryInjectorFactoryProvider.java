/*
 * Every get() call creates a new RideHistoryInjectorFactory from the component's self field, so no
 * factory is shared between callers.
 */
package app.injection;

import javax.inject.Provider;

public final class RideHistoryInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public RideHistoryInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new RideHistoryInjectorFactory(this.component.self);
    }
}
