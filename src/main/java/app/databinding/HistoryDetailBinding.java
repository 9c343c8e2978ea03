/*
 * Declares the binding for a history detail screen. Four views from a subclass are kept as final
 * fields, and bindViewModel is left abstract. Its constructor takes the root first and the
 * component last.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HistoryDetailBinding extends androidx.databinding.ViewDataBinding  {
  /**
   * Fields are assigned in a different order than the parameters are declared, but each parameter
   * still reaches the field with the matching name.
   */
  public HistoryDetailBinding(View root, ConstraintLayout bindingProgressLayout, CoordinatorLayout bindingRootLayout, CoordinatorLayout bindingBackLayout, RecyclerView bindingHistoryRecyclerView,Object component) {
    super(component, root, 0);
    this.rootLayout = bindingRootLayout;
    this.historyRecyclerView = bindingHistoryRecyclerView;
    this.backLayout = bindingBackLayout;
    this.progressLayout = bindingProgressLayout;
  }

  public final CoordinatorLayout rootLayout;

  public final RecyclerView historyRecyclerView;

  public final CoordinatorLayout backLayout;

  public final ConstraintLayout progressLayout;

  public abstract void bindViewModel();

}
