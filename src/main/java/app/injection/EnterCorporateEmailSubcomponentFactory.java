/*
 * Hands out a VerifyInjector for an EnterCorporateEmailFragment, reusing the component this
 * factory holds.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ui.corporate.EnterCorporateEmailFragment;

public final class EnterCorporateEmailSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EnterCorporateEmailSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * The argument is only type- and null-checked; the injector itself is built from the component
     * alone.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((EnterCorporateEmailFragment) obj).getClass();
        return new VerifyInjector(this.component);
    }
}
