package app.injection;

import app.dialog2.LegacyBaseFragment;
import app.notification.NotificationListFragment;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class NotificationListMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public NotificationListMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // The cast fails fast for anything but a NotificationListFragment. Only settingsHelper
        // is assigned, through the LegacyBaseFragment type.
        LegacyBaseFragment fragment = (NotificationListFragment) obj;
        AppComponent p = this.component;
        fragment.settingsHelper = (ViewModelProviderFactory) p.viewModelFactoryProvider.get();
        // The helper is fetched but not stored.
        PreferenceHelper preferenceHelper = (PreferenceHelper) p.preferenceHelperProvider.get();
    }
}
