/*
 * Binds a rewards card layout with no variables. The constructor maps fifteen views plus the root
 * into sixteen slots and passes six of them to RewardsCardBindingBase. Rebinds change no views;
 * executeBindings only clears bit 1, which the constructor and invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.R;

public final class RewardsCardBinding extends RewardsCardBindingBase {

  /**
   * There are fifteen slots, 1 to 15, all below the 16 passed to mapBindings. Slot 0, the root, has no
   * entry.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.card_layout, 1);
    VIEW_IDS.put(R.id.card_background, 2);
    VIEW_IDS.put(R.id.gorewards_logo, 3);
    VIEW_IDS.put(R.id.layout_activated, 4);
    VIEW_IDS.put(R.id.my_rewards, 5);
    VIEW_IDS.put(R.id.img_my_gorewards, 6);
    VIEW_IDS.put(R.id.text_my_points, 7);
    VIEW_IDS.put(R.id.rewards_expired_date, 8);
    VIEW_IDS.put(R.id.text_expired_time, 9);
    VIEW_IDS.put(R.id.layout_unactivated, 10);
    VIEW_IDS.put(R.id.card_title, 11);
    VIEW_IDS.put(R.id.img_gorewards, 12);
    VIEW_IDS.put(R.id.title_1, 13);
    VIEW_IDS.put(R.id.card_subtitle, 14);
    VIEW_IDS.put(R.id.btn_active, 15);
  }

  public long mDirtyFlags = -1L;

  public RewardsCardBinding(final DataBindingComponent bindingComponent, final View root) {
    // Sixteen slots give indices 0 to 15, matching the highest VIEW_IDS value.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
  }

  private RewardsCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // In order these are card_background (2), card_layout (1), layout_activated (4),
    // layout_unactivated (10), text_expired_time (9) and text_my_points (7); the other nine mapped
    // views are not kept.
    super(bindingComponent, root, (ImageView) bindings[2], (CardView) bindings[1], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[10], (TextView) bindings[9], (TextView) bindings[7]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the binding be recovered from the root view through the R.id.dataBinding tag.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // hasPendingBindings stays true from here until executeBindings clears the flag.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int propertyId, final Object changedObject, final int action) {
    // Nothing is observed, so no field change marks the binding dirty.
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
