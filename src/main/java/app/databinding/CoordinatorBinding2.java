package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.g_2;

/**
 * Exposes only the coordinator layout. The single view is final and set once in the constructor.
 */
public abstract class CoordinatorBinding2 extends g_2 {
    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorBinding2(
            final Object dataBindingComponent,
            final View root,
            final CoordinatorLayout coordinatorLayout) {
        super(0, root, dataBindingComponent);
        this.coordinatorLayout = coordinatorLayout;
    }
}
