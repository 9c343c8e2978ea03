package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.g_2;

public abstract class DeleteAccountBinding extends g_2 {

    /**
     * Fields are final and set only here. backLayout takes a plain View, so any view type fits
     * that slot.
     */
    public DeleteAccountBinding(Object _bindingComponent, View _root, View backLayout, TextView deleteAccountButton, ConstraintLayout contentLayout) {
        super(0, _root, _bindingComponent);

        this.backLayout = backLayout;
        this.deleteAccountButton = deleteAccountButton;
        this.contentLayout = contentLayout;

    }

    public final View backLayout;
    public final TextView deleteAccountButton;
    public final ConstraintLayout contentLayout;

    public abstract void executeBindingsInternal();
}
