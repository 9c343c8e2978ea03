/*
 * Keeps final references to the views of one layout that holds a WebView with buttons, a title and
 * containers, on top of ViewDataBinding. Subclasses find the views and hand them to the
 * constructor, so the set is fixed once built.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonWebBindingBase extends ViewDataBinding
{
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final ImageButton closeButton;
    public final CoordinatorLayout rootLayout;
    public final TextView titleText;
    public final WebView webView;
    
    public ButtonWebBindingBase(final Object o, final View view, final ImageButton closeButton, final CoordinatorLayout rootLayout, final TextView titleText, final ConstraintLayout contentLayout, final Button actionButton, final WebView webView) {
        // The 0 is ViewDataBinding's local field count: no observable fields are tracked, so
        // nothing here can trigger a rebind by itself.
        super(o, view, 0);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.webView = webView;
    }
}
