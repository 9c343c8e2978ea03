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
        viewIds = new SparseIntArray();
        viewIds.put(R.id.webview, 1);
        viewIds.put(R.id.back_btn, 2);
        viewIds.put(R.id.bottom_view, 3);
        viewIds.put(R.id.purchase_btn, 4);
        viewIds.put(R.id.error_textview, 5);
        viewIds.put(R.id.progress_layout, 6);
        viewIds.put(R.id.progress_bar, 7);
    }

    public PurchaseWebViewBinding(a5.d_2 bindingComponent, View root) {
        // The 8 slots are 0 for the CoordinatorLayout and 1 to 7 as in viewIds. The count must
        // stay above the highest index.
        this(bindingComponent, root, b0(root, 8, viewIds));
    }

    // bindings holds the views found under root, indexed as registered in viewIds
    private PurchaseWebViewBinding(a5.d_2 bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                ((ImageButton) bindings[2]),
                ((CoordinatorLayout) bindings[0]),
                ((TextView) bindings[5]),
                ((ConstraintLayout) bindings[6]),
                ((Button) bindings[4]),
                ((WebView) bindings[1]));
        // rootLayout is a base-class field, so it can only be used after super(...) has run.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set under the lock X and Y share. X clears it and no code here sets it again, so Y
            // then stays false.
            this.dirtyFlags = 1L;
        }
        e0();
    }

    @Override
    public final boolean c0(int localFieldId, int fieldId, Object object) {
        // Always false, for any arguments.
        return false;
    }

    @Override
    public final void X() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

}
