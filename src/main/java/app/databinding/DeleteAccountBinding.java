/*
 * Holds the delete-account screen's back area, delete button and content layout, each assigned
 * once from views the subclass resolves.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DeleteAccountBinding extends ViewDataBinding {

    public DeleteAccountBinding(Object _bindingComponent, View _root, View backLayout, TextView deleteAccountButton, ConstraintLayout contentLayout) {
        // Zero local fields are observed.
        super(_bindingComponent, _root, 0);

        this.backLayout = backLayout;
        this.deleteAccountButton = deleteAccountButton;
        this.contentLayout = contentLayout;

    }

    public final View backLayout;
    public final TextView deleteAccountButton;
    public final ConstraintLayout contentLayout;

    public abstract void executeBindingsInternal();
}
