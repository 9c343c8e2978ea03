package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.R;

/**
 * Binds the mission-complete layout. It has no variables, so dirty bit 1 only marks the first
 * pass.
 */
public final class MissionCompleteBinding extends ActionImageBindingBase {

  /**
   * Keys are view ids and values are slots in the array the private constructor reads. Each slot
   * must stay below the 5 passed to mapBindings.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.mission_complete_title, 1);
    VIEW_IDS.put(R.id.mission_complete_content, 2);
    VIEW_IDS.put(R.id.mission_complete_btn, 3);
    VIEW_IDS.put(R.id.mission_complete_img, 4);
  }

  /**
   * Field initializers run after super() returns, so this reads 0 during the super constructor. It
   * holds -1 only until the constructor sets 1.
   */
  public long mDirtyFlags = -1L;

  public MissionCompleteBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private MissionCompleteBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Slot 0 is the root. Slots 3 and 4 are the button and image the base class keeps.
    super(bindingComponent, root, (Button) bindings[3], (ImageView) bindings[4]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int propertyId, final Object changedObject, final int action) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // There is nothing to apply. Clearing under the lock makes hasPendingBindings report false afterwards.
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
