/*
 * Creates injectors for CheckCorporateEmailFragment: anything that is not a
 * CheckCorporateEmailFragment is refused with an exception, and otherwise a new
 * CheckCorporateEmailFragmentInjector is returned over the same component.
 */
package app.injection;

import ui.corporate.CheckCorporateEmailFragment;
import dagger.android.AndroidInjector;

public final class CheckCorporateEmailFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CheckCorporateEmailFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((CheckCorporateEmailFragment) instance).getClass();
        return new CheckCorporateEmailFragmentInjector(component);
    }
}
