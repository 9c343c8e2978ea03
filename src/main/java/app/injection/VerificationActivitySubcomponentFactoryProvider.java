/*
 * Provider whose get builds a fresh VerificationActivitySubcomponentFactory from the component's
 * self field on every call; no instance is kept.
 */
package app.injection;

import javax.inject.Provider;

public final class VerificationActivitySubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public VerificationActivitySubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new VerificationActivitySubcomponentFactory(this.component.self);
    }
}
