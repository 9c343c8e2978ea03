/*
 * Each get call returns a new InjectorFactoryH made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryHProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryHProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectorFactoryH(component.self);
    }
}
