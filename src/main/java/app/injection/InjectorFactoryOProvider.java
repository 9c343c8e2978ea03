/*
 * Each get call returns a new InjectorFactoryO made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryOProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryOProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectorFactoryO(component.self);
    }
}
