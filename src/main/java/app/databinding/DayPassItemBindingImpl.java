package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.d_2;
import app.binding.g_2;
import com.galmetia.goshare.R;

public final class DayPassItemBindingImpl extends DayPassBinding {

    /**
     * Unlike the other bindings, mapping starts at slot 1. Slot 0 is the only one read and is cast
     * to LinearLayoutCompat.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.card_pass_plan, 1);
        VIEW_ID_MAP.put(R.id.img_pass_banner, 2);
        VIEW_ID_MAP.put(R.id.card_day_pass_title, 3);
        VIEW_ID_MAP.put(R.id.card_day_pass_info, 4);
        VIEW_ID_MAP.put(R.id.card_day_pass_price, 5);
        VIEW_ID_MAP.put(R.id.card_day_pass_description, 6);
        VIEW_ID_MAP.put(R.id.btn_purchase, 7);
        VIEW_ID_MAP.put(R.id.tv_day_pass_overtime, 8);
    }

    public DayPassItemBindingImpl(d_2 _bindingComponent, View _root) {
        // Nine slots cover indexes 0 to 8.
        this(
                _bindingComponent,
                _root,
                g_2.b0(_root, 9, VIEW_ID_MAP));
    }

    private DayPassItemBindingImpl(
            d_2 _bindingComponent, View _root, Object[] _propertyValues) {
        super(_bindingComponent, _root);
        ((LinearLayoutCompat) _propertyValues[0])
                .setTag(null);
        _root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Any non-zero value keeps Y() true until X() clears it; 0x1 is the only bit used
            // here.
            mDirtyFlags = 0x1L;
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
