/*
 * Sets the viewModelFactory field of a VerifyUploadFragment from the shared component's view-model
 * factory provider on every inject call.
 */
package app.injection;

import com.galmetia.goshare.garvedor.view.VerifyUploadFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class VerifyUploadMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public VerifyUploadMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * A wrong type throws ClassCastException at the cast; null throws NullPointerException when
     * the field is written.
     */
    @Override
    public final void inject(Object obj) {
        ((VerifyUploadFragment) obj).viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
