/*
 * Each get call returns a new InjectorFactoryM made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryMProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryMProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectorFactoryM(component.self);
    }
}
