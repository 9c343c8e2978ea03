/*
 * Writes the component's view model factory into a PromotionCheckEmailFragment, asking the
 * provider anew on each inject call.
 */
package app.injection;

import promotion.PromotionCheckEmailFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class PromotionCheckEmailFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PromotionCheckEmailFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Any argument other than a PromotionCheckEmailFragment throws ClassCastException before the
     * field is set.
     */
    @Override
    public final void inject(Object obj) {
        ((PromotionCheckEmailFragment) obj).viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
