/*
 * Checks that the argument is a MainActivity and returns a new MainActivityMembersInjector over
 * the component. The cast throws on a wrong type and getClass throws on null.
 */
package app.injection;

import com.galmetia.goshare.ui.MainActivity;
import dagger.android.AndroidInjector;

public final class MainActivityBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MainActivityBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((MainActivity) arg).getClass();
        return new MainActivityMembersInjector(component);
    }
}
