/*
 * Fills a PromotionVerificationFragment's viewModelFactory from the component's view model factory
 * provider. Arguments of any other type fail the cast, and every inject call reads the provider
 * again and overwrites the field.
 */
package app.injection;

import dagger.android.AndroidInjector;
import promotion.PromotionVerificationFragment;
import network.ViewModelProviderFactory;

public final class PromotionVerificationFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public PromotionVerificationFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        PromotionVerificationFragment promotionVerificationFragment = (PromotionVerificationFragment) instance;
        promotionVerificationFragment.viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
