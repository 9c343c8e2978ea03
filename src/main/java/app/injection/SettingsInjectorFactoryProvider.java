/*
 * Constructs a new SettingsInjectorFactory from the component's self field on each get() call,
 * without caching.
 */
package app.injection;

import javax.inject.Provider;

public final class SettingsInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public SettingsInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new SettingsInjectorFactory(this.component.self);
    }
}
