/*
 * Sets only a RewardFragment's viewModelFactory from the component's provider. A wrong type fails
 * at the cast and null fails at the field write.
 */
package app.injection;

import app.dialog.RewardFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class RewardFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public RewardFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        ((RewardFragment) arg).viewModelFactory = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
    }
}
