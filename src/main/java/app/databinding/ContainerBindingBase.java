package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.g_2;

/**
 * Wraps one CoordinatorLayout; the constructor takes view first and o last.
 */
public abstract class ContainerBindingBase extends g_2
{
    public final CoordinatorLayout containerLayout;
    
    public ContainerBindingBase(final View view, final CoordinatorLayout containerLayout, final Object o) {
        super(0, view, o);
        this.containerLayout = containerLayout;
    }
}
