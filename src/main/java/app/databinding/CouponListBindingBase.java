/*
 * Holds the coupon list screen's six view references, each assigned once from the constructor
 * arguments in declaration order.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CouponListBindingBase extends ViewDataBinding
{

  /**
   * The two button layouts are plain View. CouponListBinding passes slot 3 here and slot 2 to
   * closeButtonLayout.
   */
  public final View backButtonLayout;

  public final View closeButtonLayout;

  public final CoordinatorLayout rootCoordinatorLayout;

  public final RecyclerView couponRecyclerView;

  public final ConstraintLayout mainLayout;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Zero is the observed-field count given to ViewDataBinding.
   */
  public CouponListBindingBase(Object paramObject, View paramView, View paramView1, View paramView2, CoordinatorLayout paramCoordinatorLayout, RecyclerView paramRecyclerView, ConstraintLayout paramConstraintLayout, SwipeRefreshLayout paramSwipeRefreshLayout)
  {
    super(paramObject, paramView, 0);
    this.backButtonLayout = paramView1;
    this.closeButtonLayout = paramView2;
    this.rootCoordinatorLayout = paramCoordinatorLayout;
    this.couponRecyclerView = paramRecyclerView;
    this.mainLayout = paramConstraintLayout;
    this.swipeRefreshLayout = paramSwipeRefreshLayout;
  }
}
