/*
 * Holds the views of an email entry layout (an input field, a submit button, two constraint
 * layouts and the root) plus an EmailViewModel slot, and requires a subclass to supply
 * setViewModel. The constructor stores the passed views and registers zero observed local fields
 * with the base binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import referral.EmailViewModel;

public abstract class EmailBindingBase2 extends ViewDataBinding {
    @NonNull
    public final EditText emailInputLayout;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final Button submitBtnTextview;
    @NonNull
    public final ConstraintLayout tosCbLayout;
    @NonNull
    public final ConstraintLayout tosTexLayout;
    /**
     * Starts null; this class never assigns it itself.
     */
    public EmailViewModel mViewModel;
    public EmailBindingBase2(@Nullable Object bindingComponent, @NonNull View root, @NonNull EditText emailInputLayout, @NonNull CoordinatorLayout rootLayout, @NonNull Button submitBtnTextview, @NonNull ConstraintLayout tosCbLayout, @NonNull ConstraintLayout tosTexLayout) {
          super(bindingComponent, root, 0);
          this.emailInputLayout = emailInputLayout;
          this.rootLayout = rootLayout;
          this.submitBtnTextview = submitBtnTextview;
          this.tosCbLayout = tosCbLayout;
          this.tosTexLayout = tosTexLayout;
    }
    public abstract void setViewModel(@Nullable EmailViewModel mViewModel);
}
