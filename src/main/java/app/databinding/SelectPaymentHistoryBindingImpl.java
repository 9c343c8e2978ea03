/*
 * Binds the payment history selection layout to GoshareSelectBindingBase, with no variables or
 * expressions. mapBindings fills six slots. The root and content coordinator layouts in slots 0
 * and 1 go to the superclass and lose their binding tags, while the back layout, title, swipe
 * layout and recycler view at slots 2 to 5 are resolved but not kept. Bit 0x2 marks a pending
 * rebind, which executeBindings simply clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.R;

public final class SelectPaymentHistoryBindingImpl extends GoshareSelectBindingBase {

    public static final SparseIntArray VIEW_ID_MAP;

    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.back_layout, 2);
        VIEW_ID_MAP.put(R.id.goshare_select_payment_history_main_title, 3);
        VIEW_ID_MAP.put(R.id.swipe_refresh_layout, 4);
        VIEW_ID_MAP.put(R.id.goshare_select_payment_history_recyclerview, 5);
    }

    public SelectPaymentHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 to 5. Slots 0 and 1 are not in VIEW_ID_MAP.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    private SelectPaymentHistoryBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] propertyValues) {
        // Slot 0 becomes the root coordinator layout and slot 1 the content coordinator layout.
        super(
                bindingComponent,
                root,
                (CoordinatorLayout) propertyValues[0],
                (CoordinatorLayout) propertyValues[1]);

        rootCoordinatorLayout
                .setTag(null);
        contentCoordinatorLayout
                .setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // hasPendingBindings() reports true from here until executeBindings() resets the flags to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // With nothing bound, resetting the flags is the whole rebind.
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
            // Assigns 0x2 rather than OR-ing it in, matching the constructor's starting value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always unhandled, because this binding declares no variables.
        return false;
    }
}
