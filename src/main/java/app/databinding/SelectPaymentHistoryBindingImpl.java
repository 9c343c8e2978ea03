package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.d_2;
import app.binding.g_2;
import com.galmetia.goshare.R;

public final class SelectPaymentHistoryBindingImpl extends GoshareSelectBindingBase {

    /**
     * Slots 0 and 1 are cast to coordinator layouts. Slots 2 to 5, including the swipe refresh
     * layout and recycler view, are not read by the constructor.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.back_layout, 2);
        VIEW_ID_MAP.put(R.id.goshare_select_payment_history_main_title, 3);
        VIEW_ID_MAP.put(R.id.swipe_refresh_layout, 4);
        VIEW_ID_MAP.put(R.id.goshare_select_payment_history_recyclerview, 5);
    }

    public SelectPaymentHistoryBindingImpl(d_2 bindingComponent, View root) {
        // Six slots: indexes 0 to 5.
        this(
                bindingComponent,
                root,
                g_2.b0(root, 6, VIEW_ID_MAP));
    }

    private SelectPaymentHistoryBindingImpl(
            d_2 bindingComponent, View root, Object[] propertyValues) {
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
            // Y() reports true from here until X() resets the flags to 0.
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
