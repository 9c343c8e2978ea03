/*
 * Produces injectors for AgreementDialogFragment: create throws for a null or wrongly typed
 * instance and otherwise returns a fresh AgreementDialogFragmentInjector sharing this factory's
 * component; the instance is only checked, never stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.panel.AgreementDialogFragment;

public final class AgreementDialogFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public AgreementDialogFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((AgreementDialogFragment) instance).getClass();
        return new AgreementDialogFragmentInjector(component);
    }
}
