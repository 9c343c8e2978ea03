/*
 * Builds a fresh NotificationDetailInjectorFactory from the component's self field each time get()
 * is called, so callers never share a factory instance.
 */
package app.injection;

import javax.inject.Provider;

public final class NotificationDetailInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public NotificationDetailInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new NotificationDetailInjectorFactory(this.component.self);
    }
}
