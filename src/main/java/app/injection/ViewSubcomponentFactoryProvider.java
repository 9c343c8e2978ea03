/*
 * Each get creates a fresh ViewSubcomponentFactory from the component's self field, so callers
 * never share a factory.
 */
package app.injection;

import javax.inject.Provider;

public final class ViewSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public ViewSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new ViewSubcomponentFactory(this.component.self);
    }
}
