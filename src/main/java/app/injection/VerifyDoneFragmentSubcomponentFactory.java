/*
 * Maps a VerifyDoneFragment to its members injector: create throws for null or a different type,
 * then returns a new VerifyDoneFragmentMembersInjector built with this factory's component, one
 * per call.
 */
package app.injection;

import com.galmetia.goshare.garvedor.view.VerifyDoneFragment;

import dagger.android.AndroidInjector;

public final class VerifyDoneFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public VerifyDoneFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((VerifyDoneFragment) instance).getClass();
        return new VerifyDoneFragmentMembersInjector(component);
    }
}
