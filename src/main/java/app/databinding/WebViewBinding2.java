package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmetia.goshare.R;

import app.binding.d_2;
import app.binding.g_2;

/**
 * Five slots: 0 is the root ConstraintLayout, and 1 to 4 are title_container, back_btn, text_title
 * and webview.
 */
public final class WebViewBinding2 extends WebViewBindingBase2 {
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_container, 1);
        viewIds.put(R.id.back_btn, 2);
        viewIds.put(R.id.text_title, 3);
        viewIds.put(R.id.webview, 4);
    }
    
    public WebViewBinding2(final d_2 initializer, final View initializationArgument) {
        this(initializer, initializationArgument, g_2.b0(initializationArgument, 5, WebViewBinding2.viewIds));
    }
    
    // array holds the views bound from the layout
    private WebViewBinding2(final d_2 initializer, final View initializationArgument, final Object[] array) {
        // The arguments follow the base order backButton, titleText, titleContainer, webView,
        // hence slots 2, 3, 1, 4.
        super(initializer, initializationArgument, (ImageButton)array[2], (TextView)array[3], (ConstraintLayout)array[1], (WebView)array[4]);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        initializationArgument.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        super.e0();
    }
    
    @Override
    public final void X() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean Y() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final boolean c0(final int n, final int n2, final Object o) {
        // Returns false for every argument; n, n2 and o are never read.
        return false;
    }
}
