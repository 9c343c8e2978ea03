/*
 * Creates TakePhotoFragment injectors that share this factory's component.
 */
package app.injection;

import app.scan.TakePhotoFragment;
import dagger.android.AndroidInjector;

public final class TakePhotoFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public TakePhotoFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((TakePhotoFragment) obj).getClass();
        // Runs only when the cast above accepts a non-null TakePhotoFragment; the fragment is not
        // passed on.
        return new TakePhotoFragmentMembersInjector(this.component);
    }
}
