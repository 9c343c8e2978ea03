/*
 * Provider whose get builds a fresh DbBuilderFactory from the component's self field on every
 * call; nothing is cached here.
 */
package app.injection;

import javax.inject.Provider;

public final class DbBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public DbBuilderFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new DbBuilderFactory(this.component.self);
    }
}
