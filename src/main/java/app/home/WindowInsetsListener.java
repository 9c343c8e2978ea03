/*
 * Pads a view's bottom by the navigation bar inset and passes the insets on unchanged. Every kind
 * does the same thing, and the call replaces all four paddings, setting left, top and right to 0.
 */
package app.home;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public WindowInsetsListener(int i2) {
        this.kind = i2;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.kind) {
            case 0:
                // For example, a 48 px navigation bar gives padding (0, 0, 0, 48). Returning the
                // insets as received leaves them for child views.
                view.setPadding(0, 0, 0, windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
                return windowInsetsCompat;
            default:
                view.setPadding(0, 0, 0, windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
                return windowInsetsCompat;
        }
    }
}
