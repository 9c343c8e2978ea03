/*
 * Produces the injector for PromotionVerificationFragment: create throws when given null or
 * another type, then returns a new PromotionVerificationFragmentInjector bound to this factory's
 * component; the instance is checked, not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import promotion.PromotionVerificationFragment;

public final class PromotionVerificationFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PromotionVerificationFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((PromotionVerificationFragment) instance).getClass();
        return new PromotionVerificationFragmentInjector(component);
    }
}
