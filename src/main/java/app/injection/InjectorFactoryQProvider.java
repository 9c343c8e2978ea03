/*
 * Each get call returns a new InjectorFactoryQ made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class InjectorFactoryQProvider implements Provider<Object> {
    public final AppComponent component;

    public InjectorFactoryQProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectorFactoryQ(component.self);
    }
}
