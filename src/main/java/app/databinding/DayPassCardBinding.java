/*
 * Binds the day pass card layout without data. mapBindings gathers twelve views, seven text and
 * image views go to the base class, and the root is tagged with this binding. There are no
 * variables or observed fields, so the one dirty bit, set by the constructor and invalidateAll,
 * only tells hasPendingBindings that a pass is due until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class DayPassCardBinding extends DetailItemBinding {

    /**
     * Slot 0 has no entry, so mapBindings takes the root LinearLayoutCompat from its binding tag;
     * the constructor clears that tag afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so every bit counts as pending until the constructor narrows it to bit 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.galmetia.goshare.R.id.card_day_pass_plan, 1);
        sViewsWithIds.put(com.galmetia.goshare.R.id.img_pass_banner, 2);
        sViewsWithIds.put(com.galmetia.goshare.R.id.card_day_pass_title, 3);
        sViewsWithIds.put(com.galmetia.goshare.R.id.card_day_pass_info, 4);
        sViewsWithIds.put(com.galmetia.goshare.R.id.pass_state_layout, 5);
        sViewsWithIds.put(com.galmetia.goshare.R.id.divider, 6);
        sViewsWithIds.put(com.galmetia.goshare.R.id.tv_time_title, 7);
        sViewsWithIds.put(com.galmetia.goshare.R.id.tv_time, 8);
        sViewsWithIds.put(com.galmetia.goshare.R.id.tv_mileage_title, 9);
        sViewsWithIds.put(com.galmetia.goshare.R.id.tv_mileage, 10);
        sViewsWithIds.put(com.galmetia.goshare.R.id.card_day_pass_description, 11);
    }

    public DayPassCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DayPassCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(com.galmetia.goshare.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from data, so the pass only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
