/*
 * Binds a start screen whose layout has no variables. Only the Button in slot 6 is passed up to
 * the base class; the CoordinatorLayout in slot 0 and the ConstraintLayout in slot 1 just get
 * their tags cleared. Dirty state is a single bit: the constructor and invalidateAll set it,
 * executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.R;

public final class NetverifyStartBinding extends SingleViewBindingBase {

  /**
   * Slots 0 and 1 have no entry but are read by the constructor. The highest slot, 7, must stay
   * below the 8 passed to mapBindings.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.back_layout, 2);
    VIEW_IDS.put(R.id.scan_img, 3);
    VIEW_IDS.put(R.id.netverify_toptitle, 4);
    VIEW_IDS.put(R.id.netverify_title, 5);
    VIEW_IDS.put(R.id.start_netverify_btn, 6);
    VIEW_IDS.put(R.id.netverify_hint, 7);
  }

  public long mDirtyFlags = -1L;

  public NetverifyStartBinding(final DataBindingComponent bindingComponent, final View root) {
    // The array has eight slots, indices 0 to 7, matching the highest entry in VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }

  private NetverifyStartBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[6]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // Storing the binding under R.id.dataBinding lets it be looked up from the root view later.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // Schedules the first pass; until executeBindings runs, hasPendingBindings returns true.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int propertyId, final Object changedObject, final int action) {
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
