/*
 * Binds a screen built around a WebView with a back button, a bottom button, an error text and a
 * progress layout, exposing six mapped views through ButtonWebBindingBase. It accepts no variables
 * and observes no fields. Its binding cycle therefore reduces to one dirty flag, which the
 * constructor and invalidateAll set and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmetia.goshare.R;

public final class PurchaseWebViewBinding extends ButtonWebBindingBase {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        // Seven ids at slots 1 to 7; slot 0 is the root CoordinatorLayout, which becomes
        // rootLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.webview, 1);
        viewIds.put(R.id.back_btn, 2);
        viewIds.put(R.id.bottom_view, 3);
        viewIds.put(R.id.purchase_btn, 4);
        viewIds.put(R.id.error_textview, 5);
        viewIds.put(R.id.progress_layout, 6);
        viewIds.put(R.id.progress_bar, 7);
    }

    public PurchaseWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    // bindings holds the views found under root, indexed as registered in viewIds
    private PurchaseWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not the id numbers; e.g.
        // bindings[1], the WebView, is passed last.
        super(
                bindingComponent,
                root,
                ((ImageButton) bindings[2]),
                ((CoordinatorLayout) bindings[0]),
                ((TextView) bindings[5]),
                ((ConstraintLayout) bindings[6]),
                ((Button) bindings[4]),
                ((WebView) bindings[1]));
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set under the lock executeBindings and hasPendingBindings share. executeBindings clears it and no code here sets it again, so hasPendingBindings
            // then stays false.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; no view value depends on a variable here.
     */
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
