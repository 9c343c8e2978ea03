/*
 * Each get call returns a new InjectorFactoryF made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryFProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryFProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectorFactoryF(component.self);
    }
}
