/*
 * Provides a new CyneVikDialogSubcomponentFactory on each get, constructed from the component's
 * self field rather than cached.
 */
package app.injection;

import javax.inject.Provider;

public final class CyneVikDialogSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public CyneVikDialogSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new CyneVikDialogSubcomponentFactory(this.component.self);
    }
}
