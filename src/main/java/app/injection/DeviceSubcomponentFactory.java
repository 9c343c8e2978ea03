/*
 * Builds a DeviceMembersInjector for a MapFragment, sharing this factory's component.
 */
package app.injection;

import app.panel.MapFragment;
import dagger.android.AndroidInjector;

public final class DeviceSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public DeviceSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * The cast checks the argument's type and getClass() rejects null, both before the injector is
     * built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((MapFragment) obj).getClass();
        return new DeviceMembersInjector(this.component);
    }
}
