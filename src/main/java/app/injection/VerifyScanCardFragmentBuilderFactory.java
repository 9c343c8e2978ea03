/*
 * Checks that the argument is a VerifyScanCardFragment and returns a new
 * VerifyScanCardMembersInjector over the shared component. The cast fails on a wrong type and
 * getClass fails on null.
 */
package app.injection;

import com.galmetia.goshare.garvedor.view.VerifyScanCardFragment;
import dagger.android.AndroidInjector;

public final class VerifyScanCardFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public VerifyScanCardFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((VerifyScanCardFragment) arg).getClass();
        return new VerifyScanCardMembersInjector(component);
    }
}
