/*
 * Binds the in-app web page layout without data. mapBindings gathers seven views, and the back
 * button, progress layout, title text, title container and WebView go to WebViewBindingBase. There
 * are no variables or observed fields, so the single dirty bit set by the constructor and
 * invalidateAll only marks a pass, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class WebViewBinding extends WebViewBindingBase {

    /**
     * Every view except the root has an id entry; slot 0 comes from the root's binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.galmetia.goshare.R.id.title_container, 1);
        sViewsWithIds.put(com.galmetia.goshare.R.id.back_btn, 2);
        sViewsWithIds.put(com.galmetia.goshare.R.id.text_title, 3);
        sViewsWithIds.put(com.galmetia.goshare.R.id.webview, 4);
        sViewsWithIds.put(com.galmetia.goshare.R.id.progress_layout, 5);
        sViewsWithIds.put(com.galmetia.goshare.R.id.progress_bar, 6);
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slots 2, 5, 3, 1 and 4 become backButton,
        // progressLayout, titleText, titleContainer and webView.
        super(bindingComponent, root,
                (ImageButton) bindings[2],
                (ConstraintLayout) bindings[5],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[1],
                (WebView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(com.galmetia.goshare.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Resetting to the single bit makes hasPendingBindings return true until the next pass.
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
