/*
 * Wraps an inflated layout that declares no variables. mapBindings collects the views under root
 * into an array, and five of them go to the base constructor: a close ImageButton, two
 * RadioButtons, a CustomSwitchCompat and a DebouncedRadioGroup. After that the class only tracks
 * whether a rebind is pending. The constructor and invalidateAll set dirtyFlags to 1 and call
 * requestRebind, executeBindings sets it to 0 without touching any view, and hasPendingBindings
 * reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.base.custom.CustomSwitchCompat;
import com.galmetia.goshare.ui.base.custom.DebouncedRadioGroup;

public final class FilterBinding extends RadioSwitchBindingBase {

    /**
     * Maps each layout id to the slot mapBindings fills for it; slot 0 is kept for the root, so
     * these 14 ids take slots 1 to 14.
     */
    public static final SparseIntArray viewIds;

    /**
     * The constructor replaces this with 1. hasPendingBindings reports any nonzero value as pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.filter_title, 1);
        viewIds.put(R.id.close_btn, 2);
        viewIds.put(R.id.vip_radiogroup, 3);
        viewIds.put(R.id.goshare_radiobtn, 4);
        viewIds.put(R.id.exclusive_radiobtn, 5);
        viewIds.put(R.id.divider_1, 6);
        viewIds.put(R.id.gostation_item_layout, 7);
        viewIds.put(R.id.gostation_img, 8);
        viewIds.put(R.id.gostation_switch, 9);
        viewIds.put(R.id.divider_2, 10);
        viewIds.put(R.id.goshare_select_item_layout, 11);
        viewIds.put(R.id.store_img, 12);
        viewIds.put(R.id.goshare_select_switch, 13);
        viewIds.put(R.id.divider_3, 14);
    }

    public FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests 15 slots, the root plus the 14 ids above; the null argument means the layout
        // has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIds));
    }

    // bindings holds the views found under root, indexed as registered in viewIds
    private FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot registered above, e.g. close_btn is 2, so bindings[2] is the
        // ImageButton; an id absent from the layout leaves its slot null.
        super(
                bindingComponent,
                root,
                ((ImageButton) bindings[2]),
                ((RadioButton) bindings[5]),
                ((RadioButton) bindings[4]),
                ((CustomSwitchCompat) bindings[9]),
                ((DebouncedRadioGroup) bindings[3]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from that
        // view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Written under the lock that executeBindings and hasPendingBindings also take.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The base class was given zero observable fields, so there is never a field change to react
     * to.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing in this class sets a bit again after this, so hasPendingBindings then stays false.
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
     * Returns false for every id, because the layout has no variable to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
