package app.injection;

import app.otp.AssociationGalmetiaFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class AssociationGalmetiaFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public AssociationGalmetiaFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets only viewModelFactory; a non-AssociationGalmetiaFragment argument throws
     * ClassCastException before the provider is asked for anything.
     */
    @Override
    public final void inject(Object obj) {
        ((AssociationGalmetiaFragment) obj).viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
