/*
 * On each get() call, constructs a new PromotionInjectorFactory from the component's self field;
 * no instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class PromotionInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public PromotionInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PromotionInjectorFactory(this.component.self);
    }
}
