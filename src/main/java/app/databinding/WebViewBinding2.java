/*
 * Binds a layout with a title bar and a WebView: mapBindings fills five slots, and the private
 * constructor passes four of them to WebViewBindingBase2, clears the root's plain tag and
 * registers the binding on the view. There are no variables or expressions, so executeBindings
 * just resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmetia.goshare.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class WebViewBinding2 extends WebViewBindingBase2 {
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Ids fill slots 1 to 4; slot 0 has no entry and is cast to ConstraintLayout in the
        // private constructor.
        viewIds.put(R.id.title_container, 1);
        viewIds.put(R.id.back_btn, 2);
        viewIds.put(R.id.text_title, 3);
        viewIds.put(R.id.webview, 4);
    }
    
    public WebViewBinding2(final DataBindingComponent initializer, final View initializationArgument) {
        this(initializer, initializationArgument, mapBindings(initializer, initializationArgument, 5, null, WebViewBinding2.viewIds));
    }
    
    // array holds the views bound from the layout
    private WebViewBinding2(final DataBindingComponent initializer, final View initializationArgument, final Object[] array) {
        // Slot 2 becomes backButton, slot 3 titleText, slot 1 titleContainer and slot 4 webView,
        // following the base's parameter order.
        super(initializer, initializationArgument, (ImageButton)array[2], (TextView)array[3], (ConstraintLayout)array[1], (WebView)array[4]);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        initializationArgument.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Set before requestRebind, so hasPendingBindings already reads true when the rebind
            // is requested.
            dirtyFlags = 1L;
        }
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value would keep work pending; 1 matches the constructor.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
