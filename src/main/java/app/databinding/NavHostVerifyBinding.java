/*
 * Binds a layout whose ConstraintLayout root contains one more id'd view: mapBindings fills two
 * slots, slot 0 goes to the base as the root layout, and the binding registers itself on the view
 * and flags itself dirty. No variables or expressions exist, so a rebind only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmetia.goshare.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class NavHostVerifyBinding extends databinding.ActivityDocVerifyBinding {
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // The nav_host_verify view fills slot 1; slot 0 has no id entry and is cast to
        // ConstraintLayout below.
        viewIds.put(R.id.nav_host_verify, 1);
    }
    
    public NavHostVerifyBinding(final DataBindingComponent initializer, final View initializationArgument) {
        this(initializer, initializationArgument, mapBindings(initializer, initializationArgument, 2, null, NavHostVerifyBinding.viewIds));
    }
    
    // array holds the views bound from the layout
    private NavHostVerifyBinding(final DataBindingComponent initializer, final View initializationArgument, final Object[] array) {
        super(initializer, initializationArgument, (ConstraintLayout)array[0]);
        // Clears the plain tag on the layout that the base now holds as rootLayout; the binding
        // goes under R.id.dataBinding instead.
        super.rootLayout.setTag((Object)null);
        initializationArgument.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Replaces the initializer's -1 with 1, the value that invalidateAll also uses.
            dirtyFlags = 1L;
        }
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags !=0;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
