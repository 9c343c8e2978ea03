/*
 * Creates a ReceiptDialogFragmentInjector for a ReceiptDialogFragment: a null or wrongly typed
 * argument throws before any injector exists, and each valid call returns a new one over this
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.panel.ReceiptDialogFragment;

public final class ReceiptDialogFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ReceiptDialogFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((ReceiptDialogFragment) instance).getClass();
        return new ReceiptDialogFragmentInjector(component);
    }
}
