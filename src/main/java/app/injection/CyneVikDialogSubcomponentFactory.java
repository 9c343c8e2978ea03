package app.injection;

import dagger.android.AndroidInjector;
import cynevik.CyneVikDialog;

public final class CyneVikDialogSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CyneVikDialogSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Any type other than CyneVikDialog fails the cast. Each call returns a new injector for the
     * component.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((CyneVikDialog) instance).getClass();
        return new CyneVikDialogInjector(component);
    }
}
