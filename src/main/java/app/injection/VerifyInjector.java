/*
 * Fills an EnterCorporateEmailFragment at injection time: settingsHelper gets the component's
 * single ViewModelProviderFactory, and tracker gets its single ScooterDao.
 */
package app.injection;

import app.scooter.data.ScooterDao;
import network.ViewModelProviderFactory;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import ui.corporate.EnterCorporateEmailFragment;

public final class VerifyInjector implements AndroidInjector {
      public final AppComponent component;

      public VerifyInjector(AppComponent appComponent) {
        this.component = appComponent;
      }

      @Override
      public final void inject(Object instance) {
        // Any other type throws ClassCastException; a null instance passes the cast and then fails
        // at the first field write.
        EnterCorporateEmailFragment result = (EnterCorporateEmailFragment) instance;

        result.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
        // The preference helper is still resolved here, although its value is not kept.
        PreferenceHelper preferenceHelper = (PreferenceHelper) this.component.preferenceHelperProvider.get();
        result.tracker = (ScooterDao) this.component.scooterDaoProvider.get();
      }
}
