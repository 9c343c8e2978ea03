/*
 * Each get call returns a new ComponentBuilderFactory made from the component's self field, so no
 * factory instance is reused here.
 */
package app.injection;

import javax.inject.Provider;

public final class ComponentBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public ComponentBuilderFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ComponentBuilderFactory(component.self);
    }
}
