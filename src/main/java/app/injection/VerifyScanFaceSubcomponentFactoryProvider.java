/*
 * Supplies a new VerifyScanFaceSubcomponentFactory on each get, built from the component's self
 * field; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class VerifyScanFaceSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public VerifyScanFaceSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new VerifyScanFaceSubcomponentFactory(this.component.self);
    }
}
