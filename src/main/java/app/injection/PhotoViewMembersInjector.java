package app.injection;

import app.photo.PhotoViewFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

/**
 * Sets only settingsHelper on a PhotoViewFragment. Other argument types throw ClassCastException
 * at the cast.
 */
public final class PhotoViewMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PhotoViewMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        ((PhotoViewFragment) obj).settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
