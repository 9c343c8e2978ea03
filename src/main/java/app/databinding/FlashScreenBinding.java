/*
 * Binds a layout whose root is a CoordinatorLayout and that has no variables or observable fields,
 * so each rebind pass only clears the single dirty bit. The public constructor maps the view tree
 * into a three-slot array. The private constructor then passes slot 0 up as rootLayout, registers
 * the binding on the root view and schedules a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.R;

public final class FlashScreenBinding extends FlashScreenBindingBase {

  /**
   * Neither id maps to slot 0, the root. Both slots stay below the 3 passed to mapBindings.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.container, 1);
    VIEW_IDS.put(R.id.flash_screen_view, 2);
  }

  /**
   * Every bit is set until the constructor body replaces the value with 1, the only bit this class
   * uses.
   */
  public long mDirtyFlags = -1L;

  public FlashScreenBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private FlashScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (CoordinatorLayout) bindings[0]);
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int propertyId, final Object changedObject, final int action) {
    // No observable field is tracked, so no change ever marks the binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  /**
   * Getter for whether the object has bindings to update.
   *
   * @return {@code true} while any dirty flag is set.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
