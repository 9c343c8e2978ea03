/*
 * On each animator frame, sets a sheet margin part way from startMargin to 0 according to the
 * animated fraction, writes it through setMargin on the behavior's field a, then asks the view for
 * a new layout.
 */
package sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import animation.Interpolation;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public MarginAnimationListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View animatedView) {
        this.behavior = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.startMargin = i;
        this.view = animatedView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // getAnimatedFraction already includes the animator's interpolator and ignores the
        // animator's own value range, so only startMargin and 0 set the margin's range.
        this.behavior.a.setMargin(this.params, Interpolation.lerp(this.startMargin, 0, valueAnimator.getAnimatedFraction()));
        // Changing fields on the existing layout params does not trigger a layout by itself, so
        // without this the new margin would not take effect.
        this.view.requestLayout();
    }
}
