package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.d_2;
import app.binding.g_2;
import com.galmetia.goshare.R;

public final class DeleteAccountBindingImpl extends DeleteAccountBinding {

    /**
     * Slots 0 and 1 are not listed: slot 0 is cast to LinearLayout and slot 1 becomes
     * contentLayout. Slot 4 is mapped but not read.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.back_layout, 2);
        VIEW_ID_MAP.put(R.id.delete_account_btn, 3);
        VIEW_ID_MAP.put(R.id.delete_account_btn_description, 4);
    }

    public DeleteAccountBindingImpl(d_2 bindingComponent, View root) {
        // Five slots: indexes 0 to 4.
        this(
                bindingComponent,
                root,
                g_2.b0(root, 5, VIEW_ID_MAP));
    }

    private DeleteAccountBindingImpl(
            d_2 bindingComponent, View root, Object[] propertyValues) {
        // Slot 2 is passed as a plain View, matching backLayout's type.
        super(
                bindingComponent,
                root,
                (View) propertyValues[2],
                (TextView) propertyValues[3],
                (ConstraintLayout) propertyValues[1]);

        contentLayout.setTag(null);
        ((LinearLayout) propertyValues[0])
                .setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Y() stays true from here until X() runs.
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

    @Override
    public final void executeBindingsInternal() {

    }
}
