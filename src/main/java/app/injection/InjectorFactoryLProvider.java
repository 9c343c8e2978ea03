/*
 * Each get call returns a new InjectorFactoryL made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryLProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryLProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectorFactoryL(component.self);
    }
}
