package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import app.binding.d_2;
import app.binding.g_2;

/**
 * Seven slots. Slots 0 and 1, read as rootLayout and backLayout, are not in viewIds.
 */
public final class PayDetailBinding extends PayDetailBindingBase {
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.back_btn_layout, 2);
        viewIds.put(R.id.pay_main_title, 3);
        viewIds.put(R.id.pay_detail_recyclerview, 4);
        viewIds.put(R.id.progress_layout, 5);
        viewIds.put(R.id.progress_bar, 6);
    }
    
    public PayDetailBinding(final d_2 initializer, final View initializationArgument) {
        this(initializer, initializationArgument, g_2.b0(initializationArgument, 7, PayDetailBinding.viewIds));
    }
    
    // array holds the views bound from the layout
    private PayDetailBinding(final d_2 initializer, final View initializationArgument, final Object[] array) {
        // Follows the base order view, progressLayout (slot 5), rootLayout, backLayout,
        // payDetailRecyclerView (slot 4), initializer. Slots 2, 3 and 6 are not kept.
        super(initializationArgument, (ConstraintLayout)array[5], (CoordinatorLayout)array[0], (CoordinatorLayout)array[1], (RecyclerView)array[4], initializer);
        final CoordinatorLayout rootLayout = super.rootLayout;
        rootLayout.setTag((Object)null);
        super.backLayout.setTag((Object)null);
        initializationArgument.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            // 2 rather than 1 here; only zero versus nonzero matters to Y.
            dirtyFlags = 2L;
        }
        super.e0();
    }
    
    @Override
    public final void X() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean Y() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final boolean c0(final int n, final int n2, final Object o) {
        return false;
    }
    
    /**
     * Empty body, so this call changes no state.
     */
    @Override
    public final void onRebind() {
    }
}
