/*
 * Declares the association layout's views as final fields plus the fragment slot that click
 * handling reads, and leaves setViewModel for a subclass to implement. The constructor only stores
 * the views given to it and registers zero observed local fields; no listeners or data are set
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import app.otp.AssociationGalmetiaFragment;

public abstract class AssociationBindingBase extends ViewDataBinding {
    @NonNull
    public final Button buttonOcDeleteYes;
    @NonNull
    public final ImageButton closeBtnLayout;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final Button tosCbLayout;
    @NonNull
    public final Button tosTexLayout;
    /**
     * Null until setViewModel is called; AssociationBinding checks it for null before every click
     * action.
     */
    public AssociationGalmetiaFragment mViewModel;
    public AssociationBindingBase(@Nullable Object bindingComponent, @NonNull View root, @NonNull Button buttonOcDeleteYes, @NonNull ImageButton closeBtnLayout, @NonNull CoordinatorLayout rootLayout, @NonNull Button tosCbLayout, @NonNull Button tosTexLayout) {
          super(bindingComponent, root, 0);
          this.buttonOcDeleteYes = buttonOcDeleteYes;
          this.closeBtnLayout = closeBtnLayout;
          this.rootLayout = rootLayout;
          this.tosCbLayout = tosCbLayout;
          this.tosTexLayout = tosTexLayout;
    }
    public abstract void setViewModel(@Nullable AssociationGalmetiaFragment mViewModel);
}
