/*
 * Binds a nine-slot layout of text views and an image: mapBindings locates the views, and the
 * private constructor passes five TextViews to the base, clears the root ConstraintLayout's plain
 * tag and registers the binding. Lacking variables and expressions, executeBindings only resets
 * dirtyFlags, and invalidateAll re-marks it and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmetia.goshare.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PiggyAfterBinding extends PiggyAfterBindingBase {
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Ids fill slots 1 to 8 in listed order; slot 0, which has no entry, is cast to
        // ConstraintLayout below.
        viewIds.put(R.id.piggy_after_description, 1);
        viewIds.put(R.id.piggy_after_learn_more_text, 2);
        viewIds.put(R.id.card_layout, 3);
        viewIds.put(R.id.piggy_after_redeem_title_text, 4);
        viewIds.put(R.id.piggy_after_redeem_value_text, 5);
        viewIds.put(R.id.piggy_after_image, 6);
        viewIds.put(R.id.piggy_after_code_text, 7);
        viewIds.put(R.id.piggy_after_expire_text, 8);
    }
    
    public PiggyAfterBinding(final DataBindingComponent initializer, final View initializationArgument) {
        // Nine slots, 0 through 8, with the highest taken by the expire text id.
        this(initializer, initializationArgument, mapBindings(initializer, initializationArgument, 9, null, PiggyAfterBinding.viewIds));
    }
    
    // array holds the views bound from the layout
    private PiggyAfterBinding(final DataBindingComponent initializer, final View initializationArgument, final Object[] array) {
        // TextViews go in base-parameter order from slots 7, 1, 8, 2 and 5.
        super(initializer, initializationArgument, (TextView)array[7], (TextView)array[1], (TextView)array[8], (TextView)array[2], (TextView)array[5]);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        initializationArgument.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Replaces the -1 set by the field initializer.
            dirtyFlags = 1L;
        }
        // requestRebind runs last, after the binding is attached to the view and flagged dirty.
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
        // No observed fields exist, so any change notice is refused.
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
