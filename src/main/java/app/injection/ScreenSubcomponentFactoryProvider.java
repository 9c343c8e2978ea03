/*
 * Supplies a fresh ScreenSubcomponentFactory on each get, passing it the component's self field,
 * so callers never share a factory.
 */
package app.injection;

import javax.inject.Provider;

public final class ScreenSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public ScreenSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new ScreenSubcomponentFactory(this.component.self);
    }
}
