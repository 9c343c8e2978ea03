/*
 * Binds the day pass intro layout, whose only exposed view is a RecyclerView. Two slots are
 * mapped: slot 1 through viewIds, and slot 0, the root LinearLayoutCompat. Slot 0's tag is cleared
 * but the layout is kept in no field. executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.galmetia.goshare.R;

public final class DayPassIntroBinding extends DayPassIntroBindingBase
{
  public static final SparseIntArray viewIds;
  public long mDirtyFlags = -1L;

  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIds = localSparseIntArray;
    // Only the list is listed; the root at slot 0 is reached without this map.
    localSparseIntArray.put(R.id.rv_day_pass_intro, 1);
  }

  public DayPassIntroBinding(DataBindingComponent paramBindingComponent, View paramView)
  {
    // 2 slots: the root at 0 and the list at 1.
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 2, null, viewIds));
  }

  // The layout's views are mapped once and shared by all the arguments below.
  private DayPassIntroBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] bindings)
  {
    super(paramBindingComponent, paramView, (RecyclerView)bindings[1]);
    ((LinearLayoutCompat)bindings[0]).setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    synchronized (this)
    {
      // Nonzero so hasPendingBindings reports true until the requested rebind clears it;
      // invalidateAll writes the same 1.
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
   * No field is observed, so this never asks for a rebind.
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
   * Returns false for any id; there are no variables to set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
