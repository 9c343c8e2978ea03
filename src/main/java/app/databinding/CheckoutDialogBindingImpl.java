/*
 * Concrete binding for a checkout dialog layout rooted in a FrameLayout, built on
 * ReceiptFormBindingBase. The constructor collects 21 view slots, passes thirteen of them up by
 * position, tags the root with this binding and marks it dirty so that a rebind is scheduled. The
 * layout binds no variables and observes no fields, so a rebind only clears dirtyFlags, which
 * every method reads or writes under the binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmetia.goshare.R;

public final class CheckoutDialogBindingImpl extends ReceiptFormBindingBase {
    /**
     * Slot numbers for the layout's view ids; slot 0 is the root FrameLayout, so 20 ids plus the
     * root make the 21 slots.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Replaced by 1 before the constructor returns.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.dialog_title, 1);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.btn_close, 2);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.layout_price_info, 3);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.layout_pass, 4);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.tv_pass_title, 5);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.tv_pass_info, 6);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.tv_pass_price, 7);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.layout_rewards, 8);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.tv_rewards_title, 9);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.tv_rewards_price, 10);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.layout_total_price, 11);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.tv_payment_method, 12);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.tv_payment_total, 13);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.tv_payment_price, 14);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.tv_intro, 15);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.cb_terms, 16);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.tv_terms_and_conditions, 17);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.btn_confirm, 18);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.progress_layout, 19);
        CheckoutDialogBindingImpl.VIEW_ID_MAP.put(R.id.progress_bar, 20);
    }

    public CheckoutDialogBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Collects the layout's views by their index in the id map
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, CheckoutDialogBindingImpl.VIEW_ID_MAP));
    }

    private CheckoutDialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The argument order must match ReceiptFormBindingBase's constructor. Slot 2 is the close
        // image button, slot 18 the confirm button and slot 16 the terms checkbox, while slots 8
        // and 19 are the rewards and progress layouts, cast to ConstraintLayout.
        super(bindingComponent, root, (AppCompatImageButton) bindings[2], (AppCompatButton) bindings[18], (AppCompatCheckBox) bindings[16], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[19], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[17]);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root under the library's dataBinding tag key.
        root.setTag(R.id.dataBinding, (Object) this);
        // Mark everything dirty, then schedule a rebind
        synchronized (this) {
            // Starting at 1 makes hasPendingBindings return true until executeBindings resets the flags to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no variables or observed fields feed
            // the views.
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
        // False tells the library that no field change needs a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses the same value as the constructor, so hasPendingBindings reports true until the
            // scheduled executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
