/*
 * Binds a screen layout by locating five views, two through binding tags and three through view
 * ids, and passing three of them to the parent class. No variable or observable field is accepted.
 * The only state is a dirty-flag word that each rebind pass clears, after which
 * hasPendingBindings() reports false until invalidateAll() runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

public final class AboutBinding extends AbstractStoreDetailBinding   {
  /**
   * Slots 2 to 4 are filled by view id, while slots 0 and 1 come from binding tags; slots 2 and 3
   * are located but never stored.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long dirtyFlags = -1L;

  public AboutBinding(androidx.databinding.DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 5, null, viewIdIndexes));
  }

  private AboutBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] mapped) {
    super(root, (CoordinatorLayout) mapped[0], (CoordinatorLayout) mapped[1], (RecyclerView) mapped[4], bindings);
    // Once mapping is done the lookup tags are cleared, and the root is tagged with this binding
    // so the library can find it from the view.
    headerLayout.setTag(null);
    contentLayout.setTag(null);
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
  public final void onBind() {}

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  static {
    viewIdIndexes.put(R.id.back_layout, 2);
    viewIdIndexes.put(R.id.about_main_title, 3);
    viewIdIndexes.put(R.id.about_recyclerview, 4);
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
