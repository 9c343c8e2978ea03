/*
 * Produces a PassHistoryFragmentInjector for a PassHistoryFragment: create throws for null or
 * wrong types and returns a new injector bound to this factory's component on every valid call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.pass.PassHistoryFragment;

public final class PassHistoryFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PassHistoryFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((PassHistoryFragment) instance).getClass();
        return new PassHistoryFragmentInjector(component);
    }
}
