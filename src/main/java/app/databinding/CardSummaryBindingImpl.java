/*
 * Concrete binding for the card summary layout, rooted in a CardView, with no variables and no
 * observed fields. The constructor maps an 18-slot view array, passes twelve of the slots up to
 * CardSummaryBinding, tags the root with this binding and marks it dirty. After that,
 * executeBindings only clears dirtyFlags, and every access to that flag is made under the
 * binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmetia.goshare.R;

public final class CardSummaryBindingImpl extends CardSummaryBinding {
    /**
     * Slot numbers for view ids; slot 0 holds the root and has no entry, so 17 ids plus the root
     * make the 18 slots passed to mapBindings.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * This -1 is replaced by 1 before the constructor returns.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.card_header, 1);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.card_header_img, 2);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.card_header_msg, 3);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.summary_layout, 4);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.card_label, 5);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.card_title, 6);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.card_subtitle, 7);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.error_img, 8);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.card_detail, 9);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.card_subdetail, 10);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.arrow_img, 11);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.card_highlight_text_layout, 12);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.card_highlight_text, 13);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.map_view, 14);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.bottom_additional_layout, 15);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.bottom_detail_text, 16);
        CardSummaryBindingImpl.VIEW_ID_MAP.put(R.id.send_pay_btn, 17);
    }

    public CardSummaryBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Collects the layout's views by their index in the id map
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, CardSummaryBindingImpl.VIEW_ID_MAP));
    }

    private CardSummaryBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts by position: slot 0 is the CardView root and slot 1 the card header. If an index
        // points at a view of another type, construction throws ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[11], (LinearLayoutCompat) bindings[15], (TextView) bindings[9], (ConstraintLayout) bindings[1], (TextView) bindings[13], (TextView) bindings[5], (CardView) bindings[0], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[6], (ImageView) bindings[8], (ConstraintLayout) bindings[4]);
        ((CardView) bindings[0]).setTag((Object) null);
        // Lets the data binding library find this binding again from its root view.
        root.setTag(R.id.dataBinding, (Object) this);
        // Mark everything dirty, then schedule a rebind
        synchronized (this) {
            // A nonzero flag keeps hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables feed the views, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // False reports that no field change requires a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Schedules the rebind that a flag of 1 marks as pending.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
