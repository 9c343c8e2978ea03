package app.injection;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import dagger.android.AndroidInjector;
import app.panel.ReceiptDialogFragment;
import network.ViewModelProviderFactory;

public final class ReceiptDialogFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public ReceiptDialogFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The instance must be a ReceiptDialogFragment. Both settingsHelper and preferenceHelper are
     * fetched from the component's providers again on every inject.
     */
    @Override
    public final void inject(Object instance) {
        ReceiptDialogFragment receiptDialogFragment = (ReceiptDialogFragment) instance;
        receiptDialogFragment.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
        receiptDialogFragment.preferenceHelper = (PreferenceHelper) this.component.preferenceHelperProvider.get();
    }
}
