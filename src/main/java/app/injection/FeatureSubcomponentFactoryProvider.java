/*
 * Supplies a new FeatureSubcomponentFactory per get call, passing it the component's self field;
 * nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class FeatureSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public FeatureSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new FeatureSubcomponentFactory(this.component.self);
    }
}
