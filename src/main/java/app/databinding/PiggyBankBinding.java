/*
 * Binds a card layout with no variables, mapping 12 view slots and handing eight text, image and
 * button views to CardDetailBindingBase in the order that class's constructor declares. A dirty
 * flag is the only state it tracks. The constructor and invalidateAll set that flag,
 * executeBindings clears it, and after construction it is read and written only under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmetia.goshare.R;

public final class PiggyBankBinding extends CardDetailBindingBase {

    /**
     * Each value is the array index the constructor reads; e.g. piggy_before_redeem_btn maps to 8,
     * and bindings[8] is cast to Button.
     */
    public static final SparseIntArray viewIds;

    /**
     * Starts as -1; the constructor sets 1 before requesting a rebind, and executeBindings later
     * sets 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.piggy_before_description, 1);
        viewIds.put(R.id.piggy_before_learn_more_text, 2);
        viewIds.put(R.id.piggy_before_piggy_image, 3);
        viewIds.put(R.id.piggy_before_piggy_redeem_titl_text, 4);
        viewIds.put(R.id.piggy_before_bonus_total_text, 5);
        viewIds.put(R.id.piggy_before_bonus_progress_image, 6);
        viewIds.put(R.id.piggy_before_upper_info_text, 7);
        viewIds.put(R.id.piggy_before_redeem_btn, 8);
        viewIds.put(R.id.piggy_trip_bonus_cumulation_title, 9);
        viewIds.put(R.id.piggy_before_card_apply_description, 10);
        viewIds.put(R.id.piggy_before_apply_now_text, 11);
    }

    public PiggyBankBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 plus the 11 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    // bindings holds the views found under root, indexed as registered in viewIds
    private PiggyBankBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed out of id order, starting with slot 11, because the order follows the
        // base constructor's parameters rather than the numbers above.
        super(
                bindingComponent,
                root,
                ((TextView) bindings[11]),
                ((ImageView) bindings[6]),
                ((TextView) bindings[5]),
                ((TextView) bindings[1]),
                ((TextView) bindings[2]),
                ((Button) bindings[8]),
                ((TextView) bindings[7]),
                ((TextView) bindings[9]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set under the lock executeBindings and hasPendingBindings share. Once executeBindings clears it, nothing here sets it again.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, because the layout declares no variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
