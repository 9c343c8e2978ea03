/*
 * Supplies a fresh ReservationInjectorFactory per get() call, created from the component's self
 * field rather than cached.
 */
package app.injection;

import javax.inject.Provider;

public final class ReservationInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public ReservationInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ReservationInjectorFactory(this.component.self);
    }
}
