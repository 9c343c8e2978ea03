/*
 * Provider that builds a new TosActivityInjectorFactory from the component's self field on every
 * get call, without caching.
 */
package app.injection;

import javax.inject.Provider;

public final class TosActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public TosActivityInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new TosActivityInjectorFactory(this.component.self);
    }
}
