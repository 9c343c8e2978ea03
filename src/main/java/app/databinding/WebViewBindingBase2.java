/*
 * Holds final references to a back button, title, title container and WebView for WebViewBinding2,
 * which maps them from the layout and passes them in.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase2 extends ViewDataBinding
{
    public final ImageButton backButton;
    public final ConstraintLayout titleContainer;
    public final TextView titleText;
    public final WebView webView;
    
    public WebViewBindingBase2(final Object o, final View view, final ImageButton backButton, final TextView titleText, final ConstraintLayout titleContainer, final WebView webView) {
        // 0 local fields: ViewDataBinding tracks no observable data.
        super(o, view, 0);
        this.backButton = backButton;
        this.titleText = titleText;
        this.titleContainer = titleContainer;
        this.webView = webView;
    }
}
