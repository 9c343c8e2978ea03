package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.R;

/**
 * Binds the mission list layout. No variables are bound, so mDirtyFlags starts at bit 2 and executeBindings only
 * clears it.
 */
public final class MissionListBinding extends MissionListBindingBase {

  /**
   * Slots run from 2 to 15, below the 16 passed to mapBindings. Slots 0 and 1 have no entry, yet the
   * constructor reads them as a CoordinatorLayout and a ConstraintLayout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.close_btn_layout, 2);
    VIEW_IDS.put(R.id.mission_bg, 3);
    VIEW_IDS.put(R.id.main_layout, 4);
    VIEW_IDS.put(R.id.mission_main_title, 5);
    VIEW_IDS.put(R.id.filter_layout, 6);
    VIEW_IDS.put(R.id.filter_name, 7);
    VIEW_IDS.put(R.id.filter_img, 8);
    VIEW_IDS.put(R.id.tv_additional_msg, 9);
    VIEW_IDS.put(R.id.swipe_refresh_layout, 10);
    VIEW_IDS.put(R.id.mission_recyclerview, 11);
    VIEW_IDS.put(R.id.no_mission_layout, 12);
    VIEW_IDS.put(R.id.no_mission_text, 13);
    VIEW_IDS.put(R.id.progress_layout, 14);
    VIEW_IDS.put(R.id.progress_bar, 15);
  }

  /**
   * This is still 0 during super(), because field initializers run after it returns. The
   * constructor replaces -1 with 2.
   */
  public long mDirtyFlags = -1L;

  public MissionListBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
  }

  private MissionListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Views are assigned by slot, not by name. Slot 6 (filter_layout) goes to mainLayout, slot 3
    // (mission_bg) to filterImg, and slot 1 to filterLayout.
    super(bindingComponent, root, (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[6], (TextView) bindings[7], (ImageView) bindings[3], (RecyclerView) bindings[11], (ConstraintLayout) bindings[12], (TextView) bindings[13], (ConstraintLayout) bindings[14], (SwipeRefreshLayout) bindings[10], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[9]);
    rootLayout.setTag(null);
    filterLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 2L;
    }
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
  public final void onRefresh() {}

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
