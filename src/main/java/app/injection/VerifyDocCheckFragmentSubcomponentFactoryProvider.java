/*
 * Provider whose get creates a new VerifyDocCheckFragmentSubcomponentFactory from the component's
 * self field each time, with nothing cached.
 */
package app.injection;

import javax.inject.Provider;

public final class VerifyDocCheckFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public VerifyDocCheckFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new VerifyDocCheckFragmentSubcomponentFactory(this.component.self);
    }
}
