/*
 * Each get constructs a fresh InjectorFactory from the component's self field, so callers never
 * share a factory instance.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new InjectorFactory(this.component.self);
    }
}
