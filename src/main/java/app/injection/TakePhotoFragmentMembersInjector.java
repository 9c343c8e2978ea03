package app.injection;

import app.scan.TakePhotoFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class TakePhotoFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public TakePhotoFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets only settingsHelper; a non-TakePhotoFragment argument throws ClassCastException
     * before the provider is asked.
     */
    @Override
    public final void inject(Object obj) {
        ((TakePhotoFragment) obj).settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
