/*
 * Assigns the shared component's view-model factory to the viewModelFactory field of a
 * VerifyScanFaceFragment whenever inject is called.
 */
package app.injection;

import com.galmetia.goshare.garvedor.view.VerifyScanFaceFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class VerifyScanFaceMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public VerifyScanFaceMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Only a VerifyScanFaceFragment is accepted; other types fail the cast, and null fails at the
     * field write.
     */
    @Override
    public final void inject(Object obj) {
        ((VerifyScanFaceFragment) obj).viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
