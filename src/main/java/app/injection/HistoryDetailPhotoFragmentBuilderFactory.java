/*
 * Checks that the argument is a HistoryDetailPhotoFragment and returns a new
 * HistoryDetailPhotoFragmentMembersInjector over the shared component. The cast fails on a wrong
 * type and getClass fails on null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import trip.history.HistoryDetailPhotoFragment;

public final class HistoryDetailPhotoFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public HistoryDetailPhotoFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((HistoryDetailPhotoFragment) arg).getClass();
        return new HistoryDetailPhotoFragmentMembersInjector(component);
    }
}
