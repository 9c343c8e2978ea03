/*
 * Creates a GoRewardsWebFragmentInjector for a GoRewardsWebFragment: a null or differently typed
 * argument throws before any injector exists, and each call returns a new one over the same
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.dialog.GoRewardsWebFragment;

public final class GoRewardsWebFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public GoRewardsWebFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((GoRewardsWebFragment) instance).getClass();
        return new GoRewardsWebFragmentInjector(component);
    }
}
