/*
 * Checks that the argument is a HistoryFragment and returns a new HistoryFragmentMembersInjector
 * over the component. The cast rejects a wrong type and getClass rejects null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import trip.history.HistoryFragment;

public final class HistoryFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public HistoryFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((HistoryFragment) arg).getClass();
        return new HistoryFragmentMembersInjector(component);
    }
}
