/*
 * Declares view fields for a screen with a constraint root, two coordinator layouts and a list,
 * and leaves refreshContent to subclasses. Its constructor takes the root view first and the
 * binding component last, unlike the other bases. It still hands the component to ViewDataBinding
 * first.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBindingBase extends ViewDataBinding
{

  public final CoordinatorLayout mainCoordinatorLayout;

  public final RecyclerView listView;

  public final CoordinatorLayout secondaryCoordinatorLayout;

  public final ConstraintLayout rootLayout;

  public ListScreenBindingBase(View paramView, ConstraintLayout paramConstraintLayout, CoordinatorLayout paramCoordinatorLayout1, CoordinatorLayout paramCoordinatorLayout2, RecyclerView paramRecyclerView, Object paramObject)
  {
    super(paramObject, paramView, 0);
    this.mainCoordinatorLayout = paramCoordinatorLayout1;
    this.listView = paramRecyclerView;
    this.secondaryCoordinatorLayout = paramCoordinatorLayout2;
    this.rootLayout = paramConstraintLayout;
  }

  /**
   * Each subclass must implement this.
   */
  public abstract void refreshContent();
}
