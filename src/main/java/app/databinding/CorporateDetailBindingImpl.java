/*
 * Binds a list screen layout with a back button, title, recycler view and progress overlay to the
 * fields of ListScreenBindingBase, and has no variables or expressions to evaluate. The public
 * constructor lets mapBindings gather seven view slots, and the private one hands four of them to
 * the superclass. The dirty flags only track whether a rebind is pending: the constructor and
 * invalidateAll set them and schedule a rebind, executeBindings clears them, and
 * hasPendingBindings reports them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.R;

public final class CorporateDetailBindingImpl extends ListScreenBindingBase {

    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Bit set of pending bindings, where any non-zero value makes hasPendingBindings return true.
     * The constructor replaces the -1 start value with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.back_btn_layout, 2);
        VIEW_ID_MAP.put(R.id.corporate_main_title, 3);
        VIEW_ID_MAP.put(R.id.corporate_detail_recyclerview, 4);
        VIEW_ID_MAP.put(R.id.progress_layout, 5);
        VIEW_ID_MAP.put(R.id.progress_bar, 6);
    }

    public CorporateDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 to 6, the largest index in VIEW_ID_MAP being 6. Slots 0 and
        // 1 are not in the map.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
    }

    private CorporateDetailBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] propertyValues) {
        // The slot order must match the layout: slot 5 is the progress layout, slots 0 and 1 are
        // the two coordinator layouts and slot 4 is the recycler view.
        super(
                root,
                (ConstraintLayout) propertyValues[5],
                (CoordinatorLayout) propertyValues[0],
                (CoordinatorLayout) propertyValues[1],
                (RecyclerView) propertyValues[4],
                bindingComponent);

        // Binding tags on the two bound views are cleared once those views have been resolved into
        // fields.
        mainCoordinatorLayout
                .setTag(null);
        secondaryCoordinatorLayout
                .setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The lock is the same one that executeBindings, hasPendingBindings and invalidateAll take
        // around the flags.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void refreshContent() {
    }

    @Override
    public final void executeBindings() {
        // With no expressions to apply, a rebind only resets the flags to 0.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
