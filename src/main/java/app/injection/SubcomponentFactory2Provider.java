/*
 * Each get call returns a new SubcomponentFactory2 made from the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class SubcomponentFactory2Provider implements Provider<Object> {
    public final AppComponent component;

    public SubcomponentFactory2Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new SubcomponentFactory2(component.self);
    }
}
