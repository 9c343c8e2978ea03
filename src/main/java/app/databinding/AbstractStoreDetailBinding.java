/*
 * Holds a store detail layout's recycler view and two coordinator layouts as final fields, and
 * leaves onBind abstract for a subclass to supply.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractStoreDetailBinding extends androidx.databinding.ViewDataBinding {
  public final RecyclerView recyclerView;

  public final CoordinatorLayout headerLayout;

  public final CoordinatorLayout contentLayout;

  /**
   * The binding component is the last parameter here, but the constructor still passes it first to
   * the base, with zero observable fields.
   */
  public AbstractStoreDetailBinding(View root, CoordinatorLayout headerLayout,
      CoordinatorLayout contentLayout, RecyclerView recyclerView, Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
  }

  public abstract void onBind();
}
