/*
 * Returns a new VerifyPicConfirmFragmentBuilderFactory on every get, constructed from the
 * component's self field, so no factory instance is shared between callers.
 */
package app.injection;

import javax.inject.Provider;

public final class VerifyPicConfirmFragmentBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public VerifyPicConfirmFragmentBuilderFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new VerifyPicConfirmFragmentBuilderFactory(this.component.self);
    }
}
