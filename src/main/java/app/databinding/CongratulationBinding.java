/*
 * Holds the action button and root layout of a congratulation screen, plus a presenter field that
 * subclasses set through setPresenter; the base tracks zero observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.otp.AssociationFinishFragment;

public abstract class CongratulationBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final Button mActionButton;
    @NonNull
    public final CoordinatorLayout mRootLayout;
    /**
     * Not final and not assigned by the constructor, so it stays null until setPresenter is
     * called.
     */
    public AssociationFinishFragment mPresenter;

    public CongratulationBinding(Object _bindingComponent, View _root, Button actionButton, CoordinatorLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.mActionButton = actionButton;
        this.mRootLayout = rootLayout;
    }

    public abstract void setPresenter(AssociationFinishFragment presenter);
}
