/*
 * Abstract binding holding only the root CoordinatorLayout, which a subclass supplies after
 * mapping the view tree.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FlashScreenBindingBase extends ViewDataBinding {

  public final CoordinatorLayout rootLayout;

  public FlashScreenBindingBase(final Object _bindingComponent, final View _root, final CoordinatorLayout rootLayout) {
    // Zero local fields to observe.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

}
