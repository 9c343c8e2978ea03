/*
 * Gives the members injector for PaySheetFragment: create throws unless the argument is a non-null
 * PaySheetFragment, then returns a new PaySheetFragmentMembersInjector bound to this component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.payment.PaySheetFragment;

public final class PaySheetFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PaySheetFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((PaySheetFragment) instance).getClass();
        return new PaySheetFragmentMembersInjector(component);
    }
}
