/*
 * Every get returns a newly built FeatureBuilderFactory taking the component's self field, so no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class FeatureBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public FeatureBuilderFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new FeatureBuilderFactory(this.component.self);
    }
}
