/*
 * Each get creates a fresh CorporateDetailFragmentSubcomponentFactory from the component's self
 * field; callers asking twice receive two distinct factories.
 */
package app.injection;

import javax.inject.Provider;

public final class CorporateDetailFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public CorporateDetailFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new CorporateDetailFragmentSubcomponentFactory(this.component.self);
    }
}
