package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import p4.h1_2;
import p4.p0_2;
import p4.w_2;

public final class PagerInsetsListener implements w_2 {
    public final ViewPager pager;
    public final Rect tempRect;

    public PagerInsetsListener(final ViewPager pager) {
        this.pager = pager;
        this.tempRect = new Rect();
    }

    /**
     * Combines each child's result with the pager-level insets by keeping the smallest value per
     * edge, so no edge exceeds what any child or the pager reports.
     */
    @Override
    public final h1_2 a(final View v, final h1_2 insets) {
        final h1_2 windowInsets = p0_2.i(v, insets);
        // When a.n() holds, the first result is returned as is and no child is consulted.
        if (windowInsets.a.n()) {
            return windowInsets;
        }

        // Starting from the pager values means zero children leave them unchanged.
        int left = windowInsets.d();
        int top = windowInsets.f();
        int right = windowInsets.e();
        int bottom = windowInsets.c();

        // Iterate through each child view
        final ViewPager viewPager = pager;
        final int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = viewPager.getChildAt(i);
            final h1_2 childInsets = p0_2.b(child, windowInsets);

            // Get the minimum inset for each edge
            left = Math.min(childInsets.d(), left);
            top = Math.min(childInsets.f(), top);
            right = Math.min(childInsets.e(), right);
            bottom = Math.min(childInsets.c(), bottom);
        }

        final Rect tempRect = this.tempRect;
        tempRect.left = left;
        tempRect.top = top;
        tempRect.right = right;
        tempRect.bottom = bottom;

        // Return insets built from the minimum edges
        return windowInsets.h(left, top, right, bottom);
    }
}
