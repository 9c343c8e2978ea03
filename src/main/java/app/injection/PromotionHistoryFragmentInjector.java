/*
 * Fills a PromotionHistoryFragment's viewModelFactory from the component's view model factory
 * provider. Any other argument type fails the cast, and each inject call asks the provider again
 * and replaces the field.
 */
package app.injection;

import dagger.android.AndroidInjector;
import promotion.PromotionHistoryFragment;
import network.ViewModelProviderFactory;

public final class PromotionHistoryFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public PromotionHistoryFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        PromotionHistoryFragment promotionHistoryFragment = (PromotionHistoryFragment) instance;
        promotionHistoryFragment.viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
