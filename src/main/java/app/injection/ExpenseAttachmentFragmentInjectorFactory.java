/*
 * Produces ExpenseAttachmentFragment injectors that are all bound to this factory's component.
 */
package app.injection;

import app.payment2.ExpenseAttachmentFragment;
import dagger.android.AndroidInjector;

public final class ExpenseAttachmentFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ExpenseAttachmentFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((ExpenseAttachmentFragment) obj).getClass();
        // The cast above rejects null with NullPointerException and other types with
        // ClassCastException; only the component is handed on.
        return new ExpenseAttachmentFragmentMembersInjector(this.component);
    }
}
