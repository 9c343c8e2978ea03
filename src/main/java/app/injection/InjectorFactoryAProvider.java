/*
 * Each get call returns a new InjectorFactoryA made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryAProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryAProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectorFactoryA(component.self);
    }
}
