package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.BindingBase;

public abstract class GoshareSelectBindingBase extends BindingBase
{

  public final CoordinatorLayout rootCoordinatorLayout;

  public final CoordinatorLayout contentCoordinatorLayout;

  /**
   * Both arguments are CoordinatorLayouts and the root comes first. A swap compiles but exchanges
   * the fields.
   */
  public GoshareSelectBindingBase(Object paramObject, View paramView, CoordinatorLayout paramCoordinatorLayout1, CoordinatorLayout paramCoordinatorLayout2)
  {
    super(0, paramView, paramObject);
    this.rootCoordinatorLayout = paramCoordinatorLayout1;
    this.contentCoordinatorLayout = paramCoordinatorLayout2;
  }
}
