/*
 * Every get returns a new ScreenBuilderFactory built from the component's self field; no instance
 * is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class ScreenBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public ScreenBuilderFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new ScreenBuilderFactory(this.component.self);
    }
}
