/*
 * Builds injectors for TravelPassFragment: create throws for null or a different type, then
 * returns a new TravelPassFragmentInjector sharing this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.pass.TravelPassFragment;

public final class TravelPassFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public TravelPassFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((TravelPassFragment) instance).getClass();
        return new TravelPassFragmentInjector(component);
    }
}
