/*
 * Each get builds a fresh VerifyDoneFragmentSubcomponentFactory from the component's self field,
 * so separate calls yield separate factories.
 */
package app.injection;

import javax.inject.Provider;

public final class VerifyDoneFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public VerifyDoneFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new VerifyDoneFragmentSubcomponentFactory(this.component.self);
    }
}
