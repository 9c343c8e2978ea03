/*
 * Each get call returns a new InjectorFactoryI made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryIProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryIProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectorFactoryI(component.self);
    }
}
