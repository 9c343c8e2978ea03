/*
 * Abstract binding that holds a layout's coordinator layout and button as final references; a
 * subclass must implement setViewModel, which takes a WelcomeFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import app.ui.onboarding.WelcomeFragment;

public abstract class ActionButtonBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final Button actionButton;
    public WelcomeFragment viewModel;

    public ActionButtonBinding(
            final Object dataBindingComponent,
            final View root,
            final CoordinatorLayout coordinatorLayout,
            final Button actionButton) {
        // The 0 means there are no observable fields, so ViewDataBinding sets up no field
        // listeners.
        super(dataBindingComponent, root, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(WelcomeFragment viewModel);
}
