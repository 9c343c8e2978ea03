/*
 * Produces PromotionCheckEmailFragment injectors, each bound to this factory's component.
 */
package app.injection;

import promotion.PromotionCheckEmailFragment;
import dagger.android.AndroidInjector;

public final class PromotionCheckEmailFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PromotionCheckEmailFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((PromotionCheckEmailFragment) obj).getClass();
        // The cast above throws on null or a wrong type; the fragment is checked but never stored.
        return new PromotionCheckEmailFragmentMembersInjector(this.component);
    }
}
