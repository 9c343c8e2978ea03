/*
 * Returns a new VerifyScanCardFragmentBuilderFactory on every get, constructed from the
 * component's self field, so no factory instance is shared between callers.
 */
package app.injection;

import javax.inject.Provider;

public final class VerifyScanCardFragmentBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public VerifyScanCardFragmentBuilderFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new VerifyScanCardFragmentBuilderFactory(this.component.self);
    }
}
