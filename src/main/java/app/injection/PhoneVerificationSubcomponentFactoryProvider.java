/*
 * Each get call returns a new PhoneVerificationSubcomponentFactory made from the component's self
 * field.
 */
package app.injection;

import javax.inject.Provider;

public final class PhoneVerificationSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public PhoneVerificationSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PhoneVerificationSubcomponentFactory(component.self);
    }
}
