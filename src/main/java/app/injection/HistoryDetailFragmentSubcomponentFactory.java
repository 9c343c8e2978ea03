/*
 * Maps a HistoryDetailFragment to its members injector: create throws on null or another type,
 * then returns a new HistoryDetailFragmentMembersInjector built with this factory's component, one
 * per call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import trip.history.HistoryDetailFragment;

public final class HistoryDetailFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public HistoryDetailFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((HistoryDetailFragment) instance).getClass();
        return new HistoryDetailFragmentMembersInjector(component);
    }
}
