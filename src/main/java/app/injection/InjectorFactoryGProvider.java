/*
 * Each get call returns a new InjectorFactoryG made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryGProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryGProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectorFactoryG(component.self);
    }
}
