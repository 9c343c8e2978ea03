/*
 * Checks that the argument is a VerifyPicConfirmFragment and returns a new
 * VerifyPicConfirmFragmentMembersInjector over the shared component. The cast fails on a wrong
 * type and getClass fails on null.
 */
package app.injection;

import com.galmetia.goshare.garvedor.view.VerifyPicConfirmFragment;
import dagger.android.AndroidInjector;

public final class VerifyPicConfirmFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public VerifyPicConfirmFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((VerifyPicConfirmFragment) arg).getClass();
        return new VerifyPicConfirmFragmentMembersInjector(component);
    }
}
