/*
 * Binds the coupon list layout to view fields and has no variables to bind. The public constructor
 * maps eight slots, and the private constructor hands six of them to the base class and clears the
 * tags on the two layouts at slots 0 and 1. executeBindings only clears the dirty flag that the
 * constructor and invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import com.galmetia.goshare.R;

public final class CouponListBinding extends CouponListBindingBase
{
  /**
   * Lists slots 2 to 7; slots 0 and 1 arrive as the coordinator and constraint layouts.
   * coupon_main_title at 4 and content_layout at 5 are mapped but passed to no field.
   */
  public static final SparseIntArray viewIds;
  public long mDirtyFlags = -1L;

  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIds = localSparseIntArray;
    localSparseIntArray.put(R.id.close_btn_layout, 2);
    viewIds.put(R.id.back_btn_layout, 3);
    viewIds.put(R.id.coupon_main_title, 4);
    viewIds.put(R.id.content_layout, 5);
    viewIds.put(R.id.swipe_refresh_layout, 6);
    viewIds.put(R.id.coupon_recyclerview, 7);
  }

  public CouponListBinding(DataBindingComponent paramBindingComponent, View paramView)
  {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 8, null, viewIds));
  }

  // The layout's views are mapped once and shared by all the arguments below.
  private CouponListBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] bindings)
  {
    // The casts must match the inflated types; for example, slot 7 must be a RecyclerView or a
    // ClassCastException is thrown.
    super(paramBindingComponent, paramView, (View)bindings[3], (View)bindings[2], (CoordinatorLayout)bindings[0], (RecyclerView)bindings[7], (ConstraintLayout)bindings[1], (SwipeRefreshLayout)bindings[6]);
    this.rootCoordinatorLayout.setTag(null);
    this.mainLayout.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    synchronized (this)
    {
      // Uses 1 where CardPaymentBinding uses 2; only zero versus nonzero matters, since
      // executeBindings tests no bits.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  /**
   * Returns false for every field, because the base registers zero observed fields.
   */
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Returns false for every variable id, so setVariable never changes this binding.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
