package app.messaging;

import android.animation.ValueAnimator;
import android.view.View;

public final class PaddingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final int paddingBottom;
    public final int paddingLeft;
    public final int paddingRight;
    public final View view;

    public PaddingAnimatorListener(View view, ValueAnimator valueAnimator) {
        this.view = view;
        this.animator = valueAnimator;
        this.paddingLeft = view.getPaddingLeft();
        this.paddingRight = view.getPaddingRight();
        this.paddingBottom = view.getPaddingBottom();
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Reads the stored animator rather than the parameter; with top padding animating from 100
        // to 60, a value of 80 gives padding (left, 80, right, bottom).
        int intValue = ((Integer) this.animator.getAnimatedValue()).intValue();
        this.view.setPadding(this.paddingLeft, intValue, this.paddingRight, this.paddingBottom);
    }
}
