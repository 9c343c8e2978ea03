/*
 * Creates PromotionHistoryFragmentInjector instances: create throws for a null or
 * non-PromotionHistoryFragment argument, and otherwise returns a new injector sharing this
 * factory's component, one per call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import promotion.PromotionHistoryFragment;

public final class PromotionHistoryFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PromotionHistoryFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((PromotionHistoryFragment) instance).getClass();
        return new PromotionHistoryFragmentInjector(component);
    }
}
