/*
 * Abstract binding whose only exposed view is a coordinator layout; its constructor passes the
 * root to ViewDataBinding with zero observable fields and keeps the coordinator as a final
 * reference.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding2 extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorBinding2(
            final Object dataBindingComponent,
            final View root,
            final CoordinatorLayout coordinatorLayout) {
        super(dataBindingComponent, root, 0);
        this.coordinatorLayout = coordinatorLayout;
    }
}
