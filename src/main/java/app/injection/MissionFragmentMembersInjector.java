/*
 * Injects a MissionFragment by pulling values from the component's providers and writing them into
 * its fields.
 */
package app.injection;

import app.mission.MissionFragment;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

/**
 * Fills MissionFragment's settingsHelper and preferenceHelper; every inject call asks both
 * providers again.
 */
public final class MissionFragmentMembersInjector implements AndroidInjector {
    /**
     * The component is the only state; the injector keeps nothing from earlier inject calls.
     */
    public final AppComponent component;

    public MissionFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // A non-MissionFragment argument throws ClassCastException here, before either field is
        // written.
        MissionFragment missionFragment = (MissionFragment) obj;
        missionFragment.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
        missionFragment.preferenceHelper = (PreferenceHelper) this.component.preferenceHelperProvider.get();
    }
}
