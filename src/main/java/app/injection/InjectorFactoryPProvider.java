/*
 * Each get call returns a new InjectorFactoryP made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryPProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryPProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectorFactoryP(component.self);
    }
}
