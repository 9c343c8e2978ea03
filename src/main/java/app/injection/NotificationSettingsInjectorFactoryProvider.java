/*
 * Supplies a new NotificationSettingsInjectorFactory per get() call, constructed from the
 * component's self field rather than from the component held here.
 */
package app.injection;

import javax.inject.Provider;

public final class NotificationSettingsInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public NotificationSettingsInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new NotificationSettingsInjectorFactory(this.component.self);
    }
}
