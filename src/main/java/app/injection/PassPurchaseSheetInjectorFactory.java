/*
 * Creates PassPurchaseSheet injectors that share this factory's component.
 */
package app.injection;

import app.pass.PassPurchaseSheet;
import dagger.android.AndroidInjector;

public final class PassPurchaseSheetInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PassPurchaseSheetInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((PassPurchaseSheet) obj).getClass();
        // Runs only after the cast above accepts a non-null PassPurchaseSheet; the sheet is not
        // stored.
        return new PassPurchaseSheetMembersInjector(this.component);
    }
}
