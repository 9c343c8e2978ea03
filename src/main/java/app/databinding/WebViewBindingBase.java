/*
 * Holds the web page screen's views as final fields, set once from WebViewBinding's constructor;
 * there is no presenter field or setter.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {

    public final ImageButton backButton;
    public final ConstraintLayout progressLayout;
    public final TextView titleText;
    public final WebView webView;
    public final ConstraintLayout titleContainer;

    public WebViewBindingBase(Object bindingComponent, View root, ImageButton backButton,
                              ConstraintLayout progressLayout, TextView titleText,
                              ConstraintLayout titleContainer, WebView webView) {
        // The 0 registers no observed fields, matching WebViewBinding's onFieldChange, which
        // returns false.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.progressLayout = progressLayout;
        this.titleText = titleText;
        this.titleContainer = titleContainer;
        this.webView = webView;
    }
}
