/*
 * Maps the views of a rental card layout into fifteen arguments of the InfoCardBinding constructor
 * and binds no data. The constructor collects 18 slots, where slot 0 is the CardView root found by
 * its tag and the rest come from viewIndexMap. It then clears the card's tag, registers the
 * binding on the root and requests a rebind. executeBindings only clears the dirty flag, so each
 * rebind leaves the views unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.galmetia.goshare.R;

public final class RentalCardBinding extends InfoCardBinding {

    /**
     * Seventeen ids fill slots 1 to 17; only slot 0 relies on a layout tag.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.mission_ongoing_img, 1);
        viewIndexMap.put(R.id.view_pass_label, 2);
        viewIndexMap.put(R.id.tv_rental_warning, 3);
        viewIndexMap.put(R.id.rental_card_title, 4);
        viewIndexMap.put(R.id.rental_card_time, 5);
        viewIndexMap.put(R.id.rental_secondary_info, 6);
        viewIndexMap.put(R.id.btn_cancel, 7);
        viewIndexMap.put(R.id.layout_day_pass, 8);
        viewIndexMap.put(R.id.day_pass_icon, 9);
        viewIndexMap.put(R.id.day_pass_title, 10);
        viewIndexMap.put(R.id.tv_pass_start, 11);
        viewIndexMap.put(R.id.layout_drunk_driving_term, 12);
        viewIndexMap.put(R.id.cb_drunk_driving, 13);
        viewIndexMap.put(R.id.tv_drunk_driving, 14);
        viewIndexMap.put(R.id.layout_day_pass_detail, 15);
        viewIndexMap.put(R.id.tv_pass_distance, 16);
        viewIndexMap.put(R.id.btn_pass_details, 17);
    }
    /**
     * The bit 0x1 is set at construction and by invalidateAll; nothing else sets it.
     */
    public long mDirtyFlags = -1L;

    public RentalCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIndexMap));
    }

    private RentalCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 10 and 14 are mapped but not passed on, so no field keeps them; slot 0 is the
        // root CardView.
        super(bindingComponent, root, (Button) bindings[7], (AppCompatButton) bindings[17],
                (AppCompatCheckBox) bindings[13], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[12], (AppCompatImageView) bindings[1], (CardView) bindings[0],
                (TextView) bindings[5], (TextView) bindings[4], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[3],
                (View) bindings[2]);
        // Clears the layout tag that let mapBindings find the tagged view.
        this.mCard.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No views depend on data, so the pass just resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
