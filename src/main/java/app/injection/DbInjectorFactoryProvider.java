/*
 * Provider whose get builds a new DbInjectorFactory from the component's self field each time; no
 * instance is kept between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class DbInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public DbInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new DbInjectorFactory(this.component.self);
    }
}
