/*
 * Checks that the argument is a ScanViewModel and returns a new ScanViewModelMembersInjector over
 * the component. The cast fails on a wrong type and getClass fails on null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import scan.ScanViewModel;

public final class ScanViewModelBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ScanViewModelBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((ScanViewModel) arg).getClass();
        return new ScanViewModelMembersInjector(component);
    }
}
