/*
 * Left-edge geometry for a side sheet: it fills the SideSheetEdgeStrategy contract using
 * leftMargin and offsets computed from the behavior's fields A, B, l and m. Those fields are read
 * again on every call, not cached. getSlideFraction and isMostlyHidden are built on getMinOffset
 * and getMaxOffset, so a change to either bound shifts both results.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class LeftSheetStrategy extends SideSheetEdgeStrategy {
    public final SideSheetBehavior<? extends View> behavior;

    public LeftSheetStrategy(SideSheetBehavior<? extends View> sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int getMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin;
    }

    @Override
    public final int getMarginForLayout(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin;
    }

    @Override
    public final int getMaxOffset() {
        // Floored at 0; for example A = 300 and B = 16 give 316, while a negative sum gives 0.
        return Math.max(0, this.behavior.A + this.behavior.B);
    }

    @Override
    public final int getMinOffset() {
        // For example l = 320 and B = 16 give -336.
        return (-this.behavior.l) - this.behavior.B;
    }

    @Override
    public final int getSettleOffset() {
        return this.behavior.B;
    }

    @Override
    public final int getHiddenOffset() {
        return -this.behavior.l;
    }

    @Override
    public final <V extends View> int getViewEdgeOffset(V v) {
        return v.getRight() + this.behavior.B;
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getLeft();
    }

    @Override
    public final int getSwipeDirection() {
        return 1;
    }

    @Override
    public final boolean isSwipeTowardsEdge(float f) {
        return f > 0.0f;
    }

    @Override
    public final boolean isMostlyHidden(View view) {
        // With max 316 and min -336 the threshold is (316 + 336) / 2 = 326, compared against the
        // view's right edge.
        return view.getRight() < (getMaxOffset() - getMinOffset()) / 2;
    }

    @Override
    public final boolean isFlingDismiss(float f, float f2) {
        // 500 is the fling velocity threshold.
        return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500;
    }

    @Override
    public final boolean isDragDismiss(View view, float f) {
        // Projects the left edge by k times the velocity; for example left -100, k 0.1 and
        // velocity 800 give |-100 + 80| = 20, so the result is true.
        return Math.abs(((float) view.getLeft()) + (this.behavior.k * f)) > 0.5f;
    }

    @Override
    public final void setMarginInRange(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        // The margin is written only when i is at most the behavior's m; otherwise it stays as it
        // was.
        if (i <= this.behavior.m) {
            marginLayoutParams.leftMargin = i2;
        }
    }

    @Override
    public final void setMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        marginLayoutParams.leftMargin = i;
    }

    @Override
    public final float getSlideFraction(int i) {
        float f = (float) i;
        float minOffset = (float) getMinOffset();
        // Linear position between the bounds: with min -336 and max 316, offset -10 gives 326 /
        // 652 = 0.5; equal bounds make the float division give NaN or infinity.
        return (f - minOffset) / (((float) getMaxOffset()) - minOffset);
    }
}
