/*
 * Fills the viewModelFactory field of a VerifyScanCardFragment from the shared component's
 * view-model factory provider, each time inject runs.
 */
package app.injection;

import com.galmetia.goshare.garvedor.view.VerifyScanCardFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class VerifyScanCardMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public VerifyScanCardMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Any other type throws ClassCastException; null throws NullPointerException at the field
     * write.
     */
    @Override
    public final void inject(Object obj) {
        ((VerifyScanCardFragment) obj).viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
