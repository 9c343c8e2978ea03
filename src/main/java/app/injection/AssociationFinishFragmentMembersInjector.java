/*
 * Sets the viewModelFactory field of an AssociationFinishFragment from the component's provider,
 * asking that provider again on each inject call.
 */
package app.injection;

import app.otp.AssociationFinishFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class AssociationFinishFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public AssociationFinishFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A wrong argument type throws ClassCastException before the provider is asked.
     */
    @Override
    public final void inject(Object obj) {
        ((AssociationFinishFragment) obj).viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
