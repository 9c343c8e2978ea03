package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.d_2;
import app.binding.g_2;
import com.galmetia.goshare.R;

public final class SelectPaymentDetailBindingImpl extends CoordinatorBinding {

    /**
     * Slots 0 and 1 are not listed and are cast to coordinator layouts. Slots 2 to 4 are mapped
     * but never read by the constructor.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.back_layout, 2);
        VIEW_ID_MAP.put(R.id.goshare_select_payment_detail_main_title, 3);
        VIEW_ID_MAP.put(R.id.goshare_select_payment_detail_recyclerview, 4);
    }

    public SelectPaymentDetailBindingImpl(d_2 bindingComponent, View root) {
        // Five slots: indexes 0 to 4.
        this(
                bindingComponent,
                root,
                g_2.b0(root, 5, VIEW_ID_MAP));
    }

    private SelectPaymentDetailBindingImpl(
            d_2 bindingComponent, View root, Object[] propertyValues) {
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

        // Y() reports true from here until X() clears the flags.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        e0();
    }

    @Override
    public final boolean c0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void X() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
