/*
 * Keeps the two coordinator layouts of the selection screen as final fields. They are set in
 * argument order after zero observed fields are passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;

public abstract class GoshareSelectBindingBase extends ViewDataBinding
{

  public final CoordinatorLayout rootCoordinatorLayout;

  public final CoordinatorLayout contentCoordinatorLayout;

  public GoshareSelectBindingBase(Object paramObject, View paramView, CoordinatorLayout paramCoordinatorLayout1, CoordinatorLayout paramCoordinatorLayout2)
  {
    super(paramObject, paramView, 0);
    this.rootCoordinatorLayout = paramCoordinatorLayout1;
    this.contentCoordinatorLayout = paramCoordinatorLayout2;
  }
}
