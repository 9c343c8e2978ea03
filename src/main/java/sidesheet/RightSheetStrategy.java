/*
 * Right-edge counterpart of LeftSheetStrategy: it keeps the same contract but uses rightMargin and
 * offsets computed from the behavior's m, l and B. Here m is both the minimum and the settle
 * offset, and the hidden offset equals the maximum. The slide fraction and the mostly-hidden test
 * are built on m and getMaxOffset.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class RightSheetStrategy extends SideSheetEdgeStrategy {
    public final SideSheetBehavior<? extends View> behavior;

    public RightSheetStrategy(SideSheetBehavior<? extends View> sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int getMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public final int getMarginForLayout(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public final int getMaxOffset() {
        // For example m = 1080, l = 320 and B = 16 give 744; a negative result is floored at 0.
        return Math.max(0, (this.behavior.m - this.behavior.l) - this.behavior.B);
    }

    @Override
    public final int getMinOffset() {
        return this.behavior.m;
    }

    @Override
    public final int getSettleOffset() {
        return this.behavior.m;
    }

    @Override
    public final int getHiddenOffset() {
        return getMaxOffset();
    }

    @Override
    public final <V extends View> int getViewEdgeOffset(V v) {
        return v.getLeft() - this.behavior.B;
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getRight();
    }

    @Override
    public final int getSwipeDirection() {
        return 0;
    }

    @Override
    public final boolean isSwipeTowardsEdge(float f) {
        return f < 0.0f;
    }

    @Override
    public final boolean isMostlyHidden(View view) {
        // With m 1080 and max 744 the threshold is (744 + 1080) / 2 = 912, compared against the
        // view's left edge.
        return view.getLeft() > (getMaxOffset() + this.behavior.m) / 2;
    }

    @Override
    public final boolean isFlingDismiss(float f, float f2) {
        // 500 is the fling velocity threshold.
        return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500;
    }

    @Override
    public final boolean isDragDismiss(View view, float f) {
        // Projects the right edge by k times the velocity and returns true when the magnitude
        // exceeds 0.5.
        return Math.abs(((float) view.getRight()) + (this.behavior.k * f)) > 0.5f;
    }

    @Override
    public final void setMarginInRange(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        int i3 = this.behavior.m;
        // Writes m minus i only when i is at most m, so the margin written is never negative; for
        // example m 1080 and i 1000 give 80.
        if (i <= i3) {
            marginLayoutParams.rightMargin = i3 - i;
        }
    }

    @Override
    public final void setMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        marginLayoutParams.rightMargin = i;
    }

    @Override
    public final float getSlideFraction(int i) {
        float f = (float) this.behavior.m;
        // Computes (m - i) / (m - max); with m 1080 and max 744, i = 912 gives 168 / 336 = 0.5, i
        // = m gives 0, and i = max gives 1.
        return (f - ((float) i)) / (f - ((float) getMaxOffset()));
    }
}
