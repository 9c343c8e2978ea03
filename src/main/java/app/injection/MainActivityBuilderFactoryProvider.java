/*
 * Creates a new MainActivityBuilderFactory on every get() call, passing the component's self
 * field; no instance is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class MainActivityBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public MainActivityBuilderFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new MainActivityBuilderFactory(this.component.self);
    }
}
