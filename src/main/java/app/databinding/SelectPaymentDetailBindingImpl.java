/*
 * Binds the payment detail selection layout to CoordinatorBinding, with no variables or
 * expressions. mapBindings resolves five slots, and the two coordinator layouts in slots 0 and 1
 * go to the superclass. The constructor clears their binding tags and links the root to this
 * binding. Bit 0x2 is set to schedule a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.R;

public final class SelectPaymentDetailBindingImpl extends CoordinatorBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.back_layout, 2);
        VIEW_ID_MAP.put(R.id.goshare_select_payment_detail_main_title, 3);
        VIEW_ID_MAP.put(R.id.goshare_select_payment_detail_recyclerview, 4);
    }

    public SelectPaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 0 to 4. The back layout, title and recycler view at slots 2 to
        // 4 are resolved but not passed on.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private SelectPaymentDetailBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] propertyValues) {
        // This superclass takes the root first and the binding component last, unlike the
        // superclasses of the other bindings here.
        super(
                root,
                (CoordinatorLayout) propertyValues[0],
                (CoordinatorLayout) propertyValues[1],
                bindingComponent);

        containerLayout
                .setTag(null);
        ((CoordinatorLayout) coordinatorLayout)
                .setTag(null);
        root.setTag(R.id.dataBinding, this);

        // hasPendingBindings() reports true from here until executeBindings() clears the flags.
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
    public final void executeBindings() {
        // Clearing to 0 ends the pending state that hasPendingBindings reports.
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
            // Restores the constructor's value, so the next pass starts from the same state.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
