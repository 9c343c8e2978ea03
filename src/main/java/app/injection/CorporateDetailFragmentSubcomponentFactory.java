/*
 * Builds CorporateDetailFragmentInjector instances: create demands a non-null
 * CorporateDetailFragment, throwing otherwise, then returns a new injector bound to this factory's
 * component, one per call.
 */
package app.injection;

import ui.corporate.CorporateDetailFragment;
import dagger.android.AndroidInjector;

public final class CorporateDetailFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CorporateDetailFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((CorporateDetailFragment) instance).getClass();
        return new CorporateDetailFragmentInjector(component);
    }
}
