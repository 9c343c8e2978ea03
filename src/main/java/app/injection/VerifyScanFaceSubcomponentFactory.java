/*
 * Returns a VerifyScanFaceMembersInjector for a VerifyScanFaceFragment, built from the component
 * this factory holds.
 */
package app.injection;

import com.galmetia.goshare.garvedor.view.VerifyScanFaceFragment;
import dagger.android.AndroidInjector;

public final class VerifyScanFaceSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public VerifyScanFaceSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * The argument is cast and then null-checked through getClass(); only the component reaches
     * the new injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((VerifyScanFaceFragment) obj).getClass();
        return new VerifyScanFaceMembersInjector(this.component);
    }
}
