/*
 * Returns a new VerifyFaceIntroFragmentBuilderFactory on every get, constructed from the
 * component's self field, so no factory instance is shared between callers.
 */
package app.injection;

import javax.inject.Provider;

public final class VerifyFaceIntroFragmentBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public VerifyFaceIntroFragmentBuilderFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new VerifyFaceIntroFragmentBuilderFactory(this.component.self);
    }
}
