/*
 * Each get() call returns a fresh TutorialActivityInjectorFactory made from the component's self
 * field rather than from the component held here.
 */
package app.injection;

import javax.inject.Provider;

public final class TutorialActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public TutorialActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new TutorialActivityInjectorFactory(this.component.self);
    }
}
