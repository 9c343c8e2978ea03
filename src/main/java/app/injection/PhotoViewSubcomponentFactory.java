/*
 * Returns a PhotoViewMembersInjector bound to this factory's component for a PhotoViewFragment.
 */
package app.injection;

import app.photo.PhotoViewFragment;
import dagger.android.AndroidInjector;

public final class PhotoViewSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PhotoViewSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * Wrong types and null are rejected by the cast and getClass() before the injector is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((PhotoViewFragment) obj).getClass();
        return new PhotoViewMembersInjector(this.component);
    }
}
