/*
 * Pads the view it is attached to at the bottom only, using the bottom of the insets requested
 * with type 2, and sets the other padding sides to 0. The insets are returned unchanged so further
 * listeners and children still get them.
 */
package com.galmetia.goshare.ui.onboarding.tutorial;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        v.setPadding(0, 0, 0, insets.getInsets(2).bottom);
        return insets;
    }
}
