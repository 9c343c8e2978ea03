/*
 * Holds four views of a progress overlay layout as final fields and declares an argument-free
 * setPresenter for subclasses. The constructor stores the passed views and registers zero observed
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PiggyProgressBindingBase extends ViewDataBinding {
    @NonNull
    public final View closeBtnLayout;
    @NonNull
    public final ConstraintLayout piggyLayout;
    /**
     * Filled from the constructor parameter piggyFrameLayout despite the different letter case.
     */
    @NonNull
    public final FrameLayout piggyframeLayout;
    @NonNull
    public final ConstraintLayout progressLayout;
    public PiggyProgressBindingBase(@Nullable Object bindingComponent, @NonNull View root, @NonNull View closeBtnLayout, @NonNull ConstraintLayout piggyLayout, @NonNull FrameLayout piggyFrameLayout, @NonNull ConstraintLayout progressLayout) {
          super(bindingComponent, root, 0);
          this.closeBtnLayout = closeBtnLayout;
          this.piggyLayout = piggyLayout;
          this.piggyframeLayout = piggyFrameLayout;
          this.progressLayout = progressLayout;
    }
    public abstract void setPresenter();
}
