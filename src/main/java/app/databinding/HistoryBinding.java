/*
 * Binds a layout with a refreshable list and an empty-state area: mapBindings fills twelve slots,
 * and the private constructor casts eight of them into the base fields, clears two plain tags and
 * registers the binding on the view. dirtyFlags uses 2 as its marked value; executeBindings clears
 * it, and onRebind has an empty body.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galmetia.goshare.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class HistoryBinding extends HistoryBindingBase {
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // viewIds begins at slot 2; slots 0 and 1 have no id entry and are cast to
        // CoordinatorLayout directly below.
        viewIds.put(R.id.close_btn_layout, 2);
        viewIds.put(R.id.history_main_title, 3);
        viewIds.put(R.id.filter_layout, 4);
        viewIds.put(R.id.filter_name, 5);
        viewIds.put(R.id.filter_img, 6);
        viewIds.put(R.id.no_history_layout, 7);
        viewIds.put(R.id.no_history_img, 8);
        viewIds.put(R.id.no_history_text, 9);
        viewIds.put(R.id.swipe_refresh_layout, 10);
        viewIds.put(R.id.history_recyclerview, 11);
    }
    
    public HistoryBinding(final DataBindingComponent initializer, final View initializationArgument) {
        this(initializer, initializationArgument, mapBindings(initializer, initializationArgument, 12, null, HistoryBinding.viewIds));
    }
    
    // array holds the views bound from the layout
    private HistoryBinding(final DataBindingComponent initializer, final View initializationArgument, final Object[] array) {
        // Slots go to the base in its parameter order, not index order: 0, 4, 5, 11, 1, 7, 9, 10.
        super(initializer, initializationArgument, (CoordinatorLayout)array[0], (ConstraintLayout)array[4], (TextView)array[5], (RecyclerView)array[11], (CoordinatorLayout)array[1], (ConstraintLayout)array[7], (TextView)array[9], (SwipeRefreshLayout)array[10]);
        final CoordinatorLayout rootLayout = super.rootLayout;
        rootLayout.setTag((Object)null);
        // Both CoordinatorLayouts from slots 0 and 1 get their plain tags cleared; the binding
        // itself is kept under R.id.dataBinding on the inflated view.
        super.secondaryLayout.setTag((Object)null);
        initializationArgument.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Starts at 2 rather than 1; hasPendingBindings treats every nonzero value alike.
            dirtyFlags = 2L;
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
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final void onRebind() {
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Same marked value as the constructor, so hasPendingBindings reads true until the
            // next executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
