/*
 * Each get call returns a new InjectorFactoryJ made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryJProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryJProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectorFactoryJ(component.self);
    }
}
