/*
 * Binds the selection screen layout and exposes only its two coordinator layouts. Six slots are
 * mapped; slots 2 to 5 come from viewIds but go to no field. The constructor clears the tags on
 * slots 0 and 1, attaches the binding to the root view and requests a rebind, which only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import com.galmetia.goshare.R;

public final class GoshareSelectBinding extends GoshareSelectBindingBase
{
  public static final SparseIntArray viewIds;
  public long mDirtyFlags = -1L;

  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIds = localSparseIntArray;
    localSparseIntArray.put(R.id.close_btn_layout, 2);
    viewIds.put(R.id.goshare_select_main_title, 3);
    viewIds.put(R.id.swipe_refresh_layout, 4);
    viewIds.put(R.id.goshare_select_recyclerview, 5);
  }

  public GoshareSelectBinding(DataBindingComponent paramBindingComponent, View paramView)
  {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 6, null, viewIds));
  }

  // The layout's views are mapped once and shared by all the arguments below.
  private GoshareSelectBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] bindings)
  {
    // Slot 0 becomes rootCoordinatorLayout and slot 1 contentCoordinatorLayout. Both must inflate
    // as CoordinatorLayout or the cast throws ClassCastException.
    super(paramBindingComponent, paramView, (CoordinatorLayout)bindings[0], (CoordinatorLayout)bindings[1]);
    this.rootCoordinatorLayout.setTag(null);
    this.contentCoordinatorLayout.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    synchronized (this)
    {
      // 2 matches invalidateAll; executeBindings checks no bits, so any nonzero value works the
      // same.
      this.mDirtyFlags = 2L;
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

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Returns false for any field, because the base observes none.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * No variables exist, so any id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
