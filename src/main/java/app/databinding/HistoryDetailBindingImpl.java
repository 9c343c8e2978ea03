/*
 * Finds the history detail views in a seven-slot array and passes four of them to the parent
 * class. No variable, observable field or listener is bound. bindViewModel is empty and each
 * rebind pass just clears the dirty flags, so pending work ends after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

public final class HistoryDetailBindingImpl extends HistoryDetailBinding   {
  /**
   * Slots 2 to 6 map from view ids and slots 0 and 1 come from binding tags; slots 2, 3 and 6 are
   * located but not kept in fields.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long dirtyFlags = -1L;

  public HistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 7, null, viewIdIndexes));
  }

  private HistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] mapped) {
    // Following the parent constructor's order, slot 5 becomes progressLayout, slot 0 rootLayout,
    // slot 1 backLayout and slot 4 historyRecyclerView.
    super(root, (ConstraintLayout) mapped[5], (CoordinatorLayout) mapped[0], (CoordinatorLayout) mapped[1],
        (RecyclerView) mapped[4], bindings);
    rootLayout.setTag(null);
    backLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);

    synchronized(this) {
      // 0x2 is set, but executeBindings() only clears the flags, so no bit triggers any view update.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object vm, int label) {
    return false;
  }

  @Override
  public final void bindViewModel() {}

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  static {
    viewIdIndexes.put(R.id.back_layout, 2);
    viewIdIndexes.put(R.id.history_detail_main_title, 3);
    viewIdIndexes.put(R.id.history_detail_recyclerview, 4);
    viewIdIndexes.put(R.id.progress_layout, 5);
    viewIdIndexes.put(R.id.progress_bar, 6);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
