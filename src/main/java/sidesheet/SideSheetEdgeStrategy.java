/*
 * Contract for the edge-specific geometry of a side sheet, implemented by LeftSheetStrategy and
 * RightSheetStrategy, so that code holding one can handle either edge. It supplies offset bounds,
 * margin access, swipe and dismiss decisions and the slide fraction.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SideSheetEdgeStrategy {
    public abstract int getHiddenOffset();

    public abstract int getMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getMarginForLayout(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getMaxOffset();

    public abstract int getMinOffset();

    public abstract int getParentEdge(CoordinatorLayout coordinatorLayout);

    /**
     * Both implementations return 0 at the minimum offset and 1 at the maximum offset.
     */
    public abstract float getSlideFraction(int i);

    public abstract int getSettleOffset();

    public abstract int getSwipeDirection();

    public abstract <V extends View> int getViewEdgeOffset(V v);

    public abstract boolean isDragDismiss(View view, float f);

    public abstract boolean isFlingDismiss(float f, float f2);

    public abstract boolean isMostlyHidden(View view);

    public abstract boolean isSwipeTowardsEdge(float f);

    /**
     * Writes the given value into the edge's margin without any range check.
     */
    public abstract void setMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i);

    /**
     * Both implementations write only when the first int is at most the behavior's m and otherwise
     * leave the margin as it was.
     */
    public abstract void setMarginInRange(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2);
}
