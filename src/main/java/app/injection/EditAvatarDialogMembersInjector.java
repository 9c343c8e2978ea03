/*
 * Fills an EditAvatarDialog with a view-model factory and a preference helper. Both are fetched
 * from the component's providers again on every inject call.
 */
package app.injection;

import app.onboarding.editname.EditAvatarDialog;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class EditAvatarDialogMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public EditAvatarDialogMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        // Any other argument type throws ClassCastException here, before any field is written.
        // Null passes the cast but then fails at the first field write.
        EditAvatarDialog fragment = (EditAvatarDialog) arg;
        fragment.settingsHelper = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
        fragment.preferenceHelper = (PreferenceHelper) component.preferenceHelperProvider.get();
    }
}
