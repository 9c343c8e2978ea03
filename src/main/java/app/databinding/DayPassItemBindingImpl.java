/*
 * Binds a day pass card layout that has no variables, keeping only a pending-rebind flag. The
 * constructor has mapBindings resolve nine slots, clears the binding tag on the root linear layout
 * at slot 0, and marks bit 0x1 dirty so a first rebind is scheduled. executeBindings has nothing
 * to apply and only clears the flag. None of the mapped card views are kept as fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.R;

public final class DayPassItemBindingImpl extends DayPassBinding {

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

    public DayPassItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Nine slots cover indices 0 to 8. Slot 0, the root layout, is not in VIEW_ID_MAP.
        this(
                _bindingComponent,
                _root,
                mapBindings(_bindingComponent, _root, 9, null, VIEW_ID_MAP));
    }

    private DayPassItemBindingImpl(
            DataBindingComponent _bindingComponent, View _root, Object[] _propertyValues) {
        // The superclass takes no views, so the resolved slots are dropped once the root tag is
        // cleared.
        super(_bindingComponent, _root);
        ((LinearLayoutCompat) _propertyValues[0])
                .setTag(null);
        _root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings() true until executeBindings() clears it; 0x1 is the only bit used
            // here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // Resetting to 0 is what makes hasPendingBindings return false afterwards.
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
            // Uses the same value as the constructor, so invalidateAll brings back the
            // just-created state and schedules a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
