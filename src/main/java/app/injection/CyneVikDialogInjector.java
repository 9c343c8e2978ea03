package app.injection;

import dagger.android.AndroidInjector;
import cynevik.CyneVikDialog;
import network.ViewModelProviderFactory;

public final class CyneVikDialogInjector implements AndroidInjector {
    public final AppComponent component;

    public CyneVikDialogInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Requires a CyneVikDialog. settingsHelper is overwritten with the provider's current
     * value on each inject.
     */
    @Override
    public final void inject(Object instance) {
        CyneVikDialog cyneVikDialog = (CyneVikDialog) instance;
        cyneVikDialog.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
