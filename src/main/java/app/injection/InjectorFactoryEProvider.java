/*
 * Each get call returns a new InjectorFactoryE made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryEProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryEProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectorFactoryE(component.self);
    }
}
