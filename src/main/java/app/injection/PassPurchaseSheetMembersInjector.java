/*
 * Supplies a PassPurchaseSheet with its view model factory and preference helper, both taken from
 * the component's providers.
 */
package app.injection;

import app.pass.PassPurchaseSheet;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class PassPurchaseSheetMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PassPurchaseSheetMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Casting first means a wrong type throws before either field is set.
        PassPurchaseSheet passPurchaseSheet = (PassPurchaseSheet) obj;
        passPurchaseSheet.viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
        // Written after viewModelFactory; both lookups happen on every inject call.
        passPurchaseSheet.preferenceHelper = (PreferenceHelper) this.component.preferenceHelperProvider.get();
    }
}
