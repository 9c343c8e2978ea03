/*
 * Wires a settings form's submit button to an InvoiceSettingsFragment. The constructor maps 18
 * views, hands the form fields and the submit Button to FormBindingBase, creates one
 * ClickPositionListener with this binding as its callback, and marks bit 0x2 dirty.
 * executeBindings then sets that listener on the submit button. onItemClick calls submit on
 * whatever view model setViewModel last stored, and does nothing while none is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.invoice.InvoiceSettingsFragment;
import app.view.ClickPositionListener;

import com.galmetia.goshare.R;

public final class InvoiceSettingsBinding extends FormBindingBase implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray viewIds;

    public final ClickPositionListener clickListener;

    /**
     * Bit 0x2 means the click listener still has to be set on the button; setViewModel adds bit
     * 0x1, but executeBindings acts only on 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        // Numbering starts at 3 because slots 1 and 2 (the inner ConstraintLayout and the submit
        // Button) are not looked up by id; mapBindings finds them through the tags the layout
        // gives them.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.back_layout, 3);
        viewIds.put(R.id.invoice_title, 4);
        viewIds.put(R.id.invoice_settings_layout, 5);
        viewIds.put(R.id.invoice_method, 6);
        viewIds.put(R.id.invoice_method_layout, 7);
        viewIds.put(R.id.invoice_method_name, 8);
        viewIds.put(R.id.invoice_filter_img, 9);
        viewIds.put(R.id.invoice_business_title, 10);
        viewIds.put(R.id.invoice_business_editText, 11);
        viewIds.put(R.id.invoice_business_error_icon, 12);
        viewIds.put(R.id.invoice_enter_title, 13);
        viewIds.put(R.id.invoice_enter_editText, 14);
        viewIds.put(R.id.error_icon, 15);
        viewIds.put(R.id.error_message, 16);
        viewIds.put(R.id.invoice_detail, 17);
    }

    public InvoiceSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 slots: index 0 for the root, 1 and 2 for the tagged views, and 3 to 17 for the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIds));
    }

    // bindings holds the views found under root, indexed as registered in viewIds
    private InvoiceSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                ((CoordinatorLayout) bindings[0]),
                ((ImageView) bindings[15]),
                ((TextView) bindings[16]),
                ((EditText) bindings[11]),
                ((ImageView) bindings[12]),
                ((TextView) bindings[10]),
                ((TextView) bindings[17]),
                ((EditText) bindings[14]),
                ((TextView) bindings[13]),
                ((ConstraintLayout) bindings[7]),
                ((TextView) bindings[8]),
                ((Button) bindings[2]));
        // Clears the layout tags mapBindings used to find the root, the inner layout and the
        // submit button, so the views keep no binding tags.
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Must be assigned before bit 0x2 is set below, because executeBindings attaches this listener when it
        // sees that bit.
        this.clickListener = new ClickPositionListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the bits in one locked step, so a bit set by another thread after the
        // copy stays pending for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // bit 0x2 is only set at construction, so the click listener is attached once
        if ((dirtyFlags & 0x2) != 0) {
            // invalidateAll also sets 0x2, so a later pass hands the same listener object to
            // setOnClickListener again, which replaces the previous listener rather than adding a
            // second one.
            this.submitButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(InvoiceSettingsFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * The position argument is ignored; a null view model makes the call a no-op, otherwise submit
     * is called once per call.
     */
    @Override
    public final void onItemClick(int position) {
        InvoiceSettingsFragment viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.submit();
        }
    }

    /**
     * Resets the flags to exactly 2, dropping any 0x1 bit, and requests a rebind that sets the
     * listener again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so the view model reaches this binding only through
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
