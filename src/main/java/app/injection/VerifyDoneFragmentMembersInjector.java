/*
 * Sets only a VerifyDoneFragment's viewModelFactory from the component's provider on each inject.
 * A wrong type fails at the cast and null fails at the field write.
 */
package app.injection;

import com.galmetia.goshare.garvedor.view.VerifyDoneFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class VerifyDoneFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public VerifyDoneFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        ((VerifyDoneFragment) arg).viewModelFactory = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
    }
}
