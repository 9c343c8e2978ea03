/*
 * Returns a new ProfileInjectorFactory built from the component's self field each time get() is
 * called.
 */
package app.injection;

import javax.inject.Provider;

public final class ProfileInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public ProfileInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ProfileInjectorFactory(this.component.self);
    }
}
