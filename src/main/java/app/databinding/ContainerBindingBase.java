/*
 * Holds the single CoordinatorLayout reference for ContainerBinding; the view comes first and the
 * component last, yet both reach ViewDataBinding in its own order.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends ViewDataBinding
{
    public final CoordinatorLayout containerLayout;
    
    public ContainerBindingBase(final View view, final CoordinatorLayout containerLayout, final Object o) {
        super(o, view, 0);
        this.containerLayout = containerLayout;
    }
}
