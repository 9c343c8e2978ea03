/*
 * Each get returns a new PayDetailFragmentSubcomponentFactory built from the component's self
 * field, so separate calls yield separate factories.
 */
package app.injection;

import javax.inject.Provider;

public final class PayDetailFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public PayDetailFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new PayDetailFragmentSubcomponentFactory(this.component.self);
    }
}
