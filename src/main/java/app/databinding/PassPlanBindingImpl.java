/*
 * Binds a pass plan card layout that has no variables and no observable fields. The public
 * constructor maps the view tree into eight slots using sViewsWithIds, and the private constructor
 * passes six of them to PassPlanBinding. mDirtyFlags becomes 1 after construction or invalidateAll
 * and 0 after executeBindings, so hasPendingBindings is true only while a pass is outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.galmetia.goshare.R;

public final class PassPlanBindingImpl extends PassPlanBinding {

    /**
     * Ids take slots 1 to 7 and slot 0, with no entry here, holds the root LinearLayoutCompat, so
     * the size passed to mapBindings below is 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_pass_plan, 1);
        sViewsWithIds.put(R.id.img_pass_banner, 2);
        sViewsWithIds.put(R.id.card_day_pass_title, 3);
        sViewsWithIds.put(R.id.card_day_pass_info, 4);
        sViewsWithIds.put(R.id.card_day_pass_price, 5);
        sViewsWithIds.put(R.id.card_day_pass_description, 6);
        sViewsWithIds.put(R.id.btn_purchase, 7);
    }

    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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


    public PassPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // collects the layout's views into their binding slots
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PassPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to match PassPlanBinding's parameters: 7 is the
        // purchase button, 6 the description, 4 info, 5 price, 3 the title and 2 the banner.
        super(bindingComponent, root, (AppCompatButton) bindings[7], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[2]);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key so DataBindingUtil can find it
        // from the view.
        root.setTag(com.galmetia.goshare.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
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
        // No variables exist, so every id returns false as unhandled.
        return false;
    }
}
