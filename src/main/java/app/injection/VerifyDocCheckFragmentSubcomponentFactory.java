/*
 * Produces a VerifyDocCheckFragmentInjector for a VerifyDocCheckFragment: create throws when given
 * null or another type, and otherwise returns a new injector bound to this factory's component on
 * each call.
 */
package app.injection;

import com.galmetia.goshare.garvedor.view.VerifyDocCheckFragment;

import dagger.android.AndroidInjector;

public final class VerifyDocCheckFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public VerifyDocCheckFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((VerifyDocCheckFragment) instance).getClass();
        return new VerifyDocCheckFragmentInjector(component);
    }
}
