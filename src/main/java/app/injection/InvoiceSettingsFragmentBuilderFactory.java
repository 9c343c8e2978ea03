/*
 * Checks that the argument is an InvoiceSettingsFragment and returns a new
 * InvoiceSettingsFragmentMembersInjector over the shared component. The cast fails on a wrong type
 * and getClass fails on null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.invoice.InvoiceSettingsFragment;

public final class InvoiceSettingsFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public InvoiceSettingsFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((InvoiceSettingsFragment) arg).getClass();
        return new InvoiceSettingsFragmentMembersInjector(component);
    }
}
