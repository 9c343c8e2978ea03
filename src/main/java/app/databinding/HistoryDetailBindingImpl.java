package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

/**
 * Binding for the history detail screen. It has no click handling and no view-model state.
 */
public final class HistoryDetailBindingImpl extends HistoryDetailBinding   {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long dirtyFlags = -1L;

  public HistoryDetailBindingImpl(a5.d_2 bindings, View root) {
    // 7 slots are needed because the highest index used is 6 (progress_bar).
    this(bindings, root, a5.g_2.b0(root, 7, viewIdIndexes));
  }

  private HistoryDetailBindingImpl(a5.d_2 bindings, View root, Object[] mapped) {
    // The arguments follow the abstract constructor's order, with root first and bindings last:
    // progress (5), root (0), back (1), list (4).
    super(root, (ConstraintLayout) mapped[5], (CoordinatorLayout) mapped[0], (CoordinatorLayout) mapped[1],
        (RecyclerView) mapped[4], bindings);
    rootLayout.setTag(null);
    backLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);

    synchronized(this) {
      // 0x2 is set, but X() only clears the flags, so no bit triggers any view update.
      dirtyFlags = 0x2L;
    }
    e0();
  }

  @Override
  public final boolean Y() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean c0(int localFieldId, int label, Object vm) {
    return false;
  }

  @Override
  public final void bindViewModel() {}

  @Override
  public final void X() {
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


}
