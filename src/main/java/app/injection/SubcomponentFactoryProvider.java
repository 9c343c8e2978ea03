/*
 * Each get constructs a new SubcomponentFactory from the component's self field, so no instance is
 * reused across calls.
 */
package app.injection;

import javax.inject.Provider;

public final class SubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public SubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new SubcomponentFactory(this.component.self);
    }
}
