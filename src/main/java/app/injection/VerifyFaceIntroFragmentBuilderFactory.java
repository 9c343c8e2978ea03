/*
 * Checks that the argument is a VerifyFaceIntroFragment and returns a new
 * VerifyFaceIntroFragmentMembersInjector over the shared component. The cast fails on a wrong type
 * and getClass fails on null.
 */
package app.injection;

import com.galmetia.goshare.garvedor.view.VerifyFaceIntroFragment;
import dagger.android.AndroidInjector;

public final class VerifyFaceIntroFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public VerifyFaceIntroFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((VerifyFaceIntroFragment) arg).getClass();
        return new VerifyFaceIntroFragmentMembersInjector(component);
    }
}
