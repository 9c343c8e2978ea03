/*
 * Applies window insets to a ViewPager. The pager's default handling runs first. Each child is
 * then given the same insets, and the smallest value any child returns for each edge becomes what
 * the pager reports as remaining. tempRect records that result on every call.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;
    public final Rect tempRect;

    public PagerInsetsListener(final ViewPager pager) {
        this.pager = pager;
        this.tempRect = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets) {
        // ViewCompat.onApplyWindowInsets runs the view's default inset handling before any child
        // is visited.
        final WindowInsetsCompat windowInsets = ViewCompat.onApplyWindowInsets(v, insets);
        // When the insets are consumed, the first result is returned as is and no child is consulted.
        if (windowInsets.isConsumed()) {
            return windowInsets;
        }

        int left = windowInsets.getSystemWindowInsetLeft();
        int top = windowInsets.getSystemWindowInsetTop();
        int right = windowInsets.getSystemWindowInsetRight();
        int bottom = windowInsets.getSystemWindowInsetBottom();

        // Iterate through each child view
        final ViewPager viewPager = pager;
        final int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = viewPager.getChildAt(i);
            // Every child receives windowInsets itself, not what an earlier child returned, so one
            // page consuming insets does not change what its siblings get.
            final WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(child, windowInsets);

            // Get the minimum inset for each edge
            left = Math.min(childInsets.getSystemWindowInsetLeft(), left);
            // Example: with a starting top of 48, a child returning 0 drops top to 0, while a
            // child returning 48 keeps it. With no children, the parent's values pass through
            // unchanged.
            top = Math.min(childInsets.getSystemWindowInsetTop(), top);
            right = Math.min(childInsets.getSystemWindowInsetRight(), right);
            bottom = Math.min(childInsets.getSystemWindowInsetBottom(), bottom);
        }

        // tempRect is reused and overwritten on each call.
        final Rect tempRect = this.tempRect;
        tempRect.left = left;
        tempRect.top = top;
        tempRect.right = right;
        tempRect.bottom = bottom;

        // Return insets built from the minimum edges
        return windowInsets.replaceSystemWindowInsets(left, top, right, bottom);
    }
}
