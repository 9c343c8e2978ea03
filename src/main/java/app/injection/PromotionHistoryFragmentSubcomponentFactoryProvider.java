/*
 * Each get builds a fresh PromotionHistoryFragmentSubcomponentFactory from the component's self
 * field, so two calls return two distinct factories.
 */
package app.injection;

import javax.inject.Provider;

public final class PromotionHistoryFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public PromotionHistoryFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override 
    public final Object get() {
        return new PromotionHistoryFragmentSubcomponentFactory(this.component.self);
    }
}
