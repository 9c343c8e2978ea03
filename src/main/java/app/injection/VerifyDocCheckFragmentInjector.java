/*
 * Injects a VerifyDocCheckFragment with viewModelFactory and preferenceHelper, both read from the
 * component's providers in that order on every call. The cast rejects other types before either
 * field is written, so a failed inject leaves the fragment untouched.
 */
package app.injection;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.garvedor.view.VerifyDocCheckFragment;

import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class VerifyDocCheckFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public VerifyDocCheckFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        VerifyDocCheckFragment verifyDocCheckFragment = (VerifyDocCheckFragment) instance;
        verifyDocCheckFragment.viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
        verifyDocCheckFragment.preferenceHelper = (PreferenceHelper) this.component.preferenceHelperProvider.get();
    }
}
