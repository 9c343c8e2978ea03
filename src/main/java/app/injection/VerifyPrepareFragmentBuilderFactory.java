/*
 * Checks that the argument is a VerifyPrepareFragment and returns a new
 * VerifyPrepareFragmentMembersInjector over the shared component. The cast fails on a wrong type
 * and getClass fails on null.
 */
package app.injection;

import com.galmetia.goshare.garvedor.view.VerifyPrepareFragment;
import dagger.android.AndroidInjector;

public final class VerifyPrepareFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public VerifyPrepareFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((VerifyPrepareFragment) arg).getClass();
        return new VerifyPrepareFragmentMembersInjector(component);
    }
}
