/*
 * Each get call returns a new InjectorFactoryN made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryNProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryNProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectorFactoryN(component.self);
    }
}
