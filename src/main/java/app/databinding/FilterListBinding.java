/*
 * Binds a six-slot layout built around a RecyclerView: mapBindings fills the slots from viewIds,
 * and the private constructor casts slots 1 to 5 into the base fields, clears the root's plain tag
 * and registers the binding on the view. No variables or expressions exist, so executeBindings
 * only resets dirtyFlags, and invalidateAll only re-marks it and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FilterListBinding extends FilterListBindingBase {
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Each resource id maps to the array slot it fills; slot 0 has no entry here and is cast
        // to ConstraintLayout in the private constructor.
        viewIds.put(R.id.filter_title, 1);
        viewIds.put(R.id.close_btn, 2);
        viewIds.put(R.id.divider_1, 3);
        viewIds.put(R.id.filter_recyclerview, 4);
        viewIds.put(R.id.filter_list_footer, 5);
    }
    
    public FilterListBinding(final DataBindingComponent initializer, final View initializationArgument) {
        this(initializer, initializationArgument, mapBindings(initializer, initializationArgument, 6, null, FilterListBinding.viewIds));
    }
    
    // array holds the views bound from the layout
    private FilterListBinding(final DataBindingComponent initializer, final View initializationArgument, final Object[] array) {
        // Slots are passed out of index order to match the base constructor's parameters, for
        // example slot 2 as the close button and slot 1 as the title.
        super(initializer, initializationArgument, (ImageButton)array[2], (View)array[3], (View)array[5], (RecyclerView)array[4], (TextView)array[1]);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        initializationArgument.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // dirtyFlags is already 1 when requestRebind runs.
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    /**
     * Both executeBindings and hasPendingBindings lock on this, so a clear and a check never interleave. This stays true while
     * any bit is set, and executeBindings clears every bit at once.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Returns false for every field id because no observable fields are registered (local
        // field count 0).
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
