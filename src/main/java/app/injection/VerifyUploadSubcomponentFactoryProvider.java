/*
 * Supplies a new VerifyUploadSubcomponentFactory on each get, built from the component's self
 * field; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class VerifyUploadSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public VerifyUploadSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new VerifyUploadSubcomponentFactory(this.component.self);
    }
}
