/*
 * Drag callback that refuses every drag, so the app bar cannot be dragged by touch.
 */
package app.onboarding.editname;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarCallback extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
