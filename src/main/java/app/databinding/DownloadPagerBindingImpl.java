/*
 * Finds the download screen's views in a six-slot array and passes five of them to the parent
 * class. It keeps a dirty-flag word that the rebind pass clears. No variable, observable field or
 * listener is bound, so rebinding does no view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.galmetia.goshare.R;
import com.rd.PageIndicatorView;

public final class DownloadPagerBindingImpl extends DownloadPagerBinding  {
  /**
   * Slots 2 to 5 are found by view id and slots 0 and 1 come from binding tags. Slot 2, the close
   * button layout, is located but not stored.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  /**
   * Starts with every bit set, so the object counts as dirty until the constructor replaces the
   * value.
   */
  public long dirtyFlags = -1L;

  public DownloadPagerBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 6, null, viewIdIndexes));
  }

  private DownloadPagerBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] mapped) {
    super(bindings, root, (AppCompatButton) mapped[5], (CoordinatorLayout) mapped[0], (ConstraintLayout) mapped[1],
        (PageIndicatorView) mapped[4], (ViewPager2) mapped[3]);
    // Clears the lookup tags once mapping is done and tags the root with this binding, so the
    // binding can be found from the view.
    rootLayout.setTag(null);
    contentLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);

    synchronized(this) {
      // Unlike siblings this starts at 0x1. executeBindings() only clears the flags, so the value has no visible
      // effect.
      dirtyFlags = 0x1L;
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
  public final void executeBindings() {
    // No views depend on any bit, so the pass only resets the flags. That lets hasPendingBindings() report false
    // afterwards.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  static {
    viewIdIndexes.put(R.id.close_btn_layout, 2);
    viewIdIndexes.put(R.id.view_pager, 3);
    viewIdIndexes.put(R.id.page_indicator_view, 4);
    viewIdIndexes.put(R.id.btn_download, 5);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
