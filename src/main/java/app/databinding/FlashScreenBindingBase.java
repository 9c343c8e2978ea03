package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.g_2;

/**
 * Holds only the root CoordinatorLayout of the flash screen layout.
 */
public abstract class FlashScreenBindingBase extends g_2 {

  public final CoordinatorLayout rootLayout;

  public FlashScreenBindingBase(final Object _bindingComponent, final View _root, final CoordinatorLayout rootLayout) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }

}
