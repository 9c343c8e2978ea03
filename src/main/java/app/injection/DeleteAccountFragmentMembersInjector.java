package app.injection;

import app.onboarding.editname.DeleteAccountFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class DeleteAccountFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public DeleteAccountFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Sets only settingsHelper, the factory the screen reads. A wrong type fails at the cast, and a null argument fails at the
     * field write.
     */
    @Override
    public final void inject(final Object arg) {
        ((DeleteAccountFragment) arg).settingsHelper = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
    }
}
