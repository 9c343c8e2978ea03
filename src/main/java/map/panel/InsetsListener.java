package map.panel;

import android.view.View;

import p4.h1_2;
import p4.w_2;

/**
 * Window insets listener that sets the view's top padding from the given insets.
 */
public final class InsetsListener implements w_2 {

    @Override
    public h1_2 a(View v, h1_2 insets) {
        // Replaces all padding: only the top is set, and the left, right and bottom become zero.
        v.setPadding(0, insets.a(1).b, 0, 0);
        return insets;
    }
}
