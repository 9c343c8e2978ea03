package app.home;

import android.view.View;

import p4.h1_2;
import p4.w_2;

/**
 * Both kinds apply the same bottom padding, set the other three sides to zero, and return
 * windowInsetsCompat unchanged.
 */
public final class WindowInsetsListener implements w_2 {
    public final int kind;

    public WindowInsetsListener(int i2) {
        this.kind = i2;
    }

    @Override
    public final h1_2 a(View view, h1_2 windowInsetsCompat) {
        switch (this.kind) {
            case 0:
                view.setPadding(0, 0, 0, windowInsetsCompat.a(2).d);
                return windowInsetsCompat;
            default:
                view.setPadding(0, 0, 0, windowInsetsCompat.a(2).d);
                return windowInsetsCompat;
        }
    }
}
