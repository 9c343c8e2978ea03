/*
 * Provider that constructs a new TutorialActivitySubcomponentFactory from the component's self
 * field whenever get is called, without caching.
 */
package app.injection;

import javax.inject.Provider;

public final class TutorialActivitySubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public TutorialActivitySubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new TutorialActivitySubcomponentFactory(this.component.self);
    }
}
