package app.injection;

import dagger.android.AndroidInjector;
import app.panel.AgreementDialogFragment;
import network.ViewModelProviderFactory;

public final class AgreementDialogFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public AgreementDialogFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Requires an AgreementDialogFragment, or the cast throws. settingsHelper is reassigned from
     * the provider on each inject.
     */
    @Override
    public final void inject(Object instance) {
        AgreementDialogFragment agreementDialogFragment = (AgreementDialogFragment) instance;
        agreementDialogFragment.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
