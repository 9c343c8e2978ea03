/*
 * Sets only a VerifyPicConfirmFragment's viewModelFactory, read from the component's provider on
 * each inject. A wrong type fails at the cast and null fails at the field write.
 */
package app.injection;

import com.galmetia.goshare.garvedor.view.VerifyPicConfirmFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class VerifyPicConfirmFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public VerifyPicConfirmFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        ((VerifyPicConfirmFragment) arg).viewModelFactory = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
    }
}
