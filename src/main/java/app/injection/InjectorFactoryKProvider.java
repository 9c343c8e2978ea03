/*
 * Each get call returns a new InjectorFactoryK made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryKProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryKProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectorFactoryK(component.self);
    }
}
