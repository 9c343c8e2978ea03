package app.injection;

import app.dialog2.BaseFragment;
import app.mission.MissionCompleteDialog;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class MissionCompleteMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public MissionCompleteMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // The cast requires a MissionCompleteDialog, while the field is set through the
        // BaseFragment type. Only settingsHelper is assigned.
        BaseFragment fragment = (MissionCompleteDialog) obj;
        AppComponent p = this.component;
        fragment.settingsHelper = (ViewModelProviderFactory) p.viewModelFactoryProvider.get();
        // The helper is fetched but not stored.
        PreferenceHelper preferenceHelper = (PreferenceHelper) p.preferenceHelperProvider.get();
    }
}
