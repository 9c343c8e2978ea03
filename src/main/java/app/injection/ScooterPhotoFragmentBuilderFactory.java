/*
 * Checks that the argument is a ScooterPhotoFragment and returns a new ScanCardMembersInjector
 * bound to the component. The injector class is fixed here rather than taken from the argument.
 */
package app.injection;

import app.scan.ScooterPhotoFragment;
import dagger.android.AndroidInjector;

public final class ScooterPhotoFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ScooterPhotoFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((ScooterPhotoFragment) arg).getClass();
        return new ScanCardMembersInjector(component);
    }
}
