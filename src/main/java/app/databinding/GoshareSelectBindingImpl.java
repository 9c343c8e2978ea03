package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds no expressions. executeBindings only clears the flags, and no view is ever updated.
 */
public final class GoshareSelectBindingImpl extends CoordinatorBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public GoshareSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View rootView) {
    // Five slots. Slots 0 and 1 go to the base and have their tags cleared, and slots 2 to 4 come
    // from viewIdMap.
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, null, viewIdMap));
  }

  private GoshareSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView,
         (ConstraintLayout) bindings[1],
         (CoordinatorLayout) bindings[0]);
    // views outside any binding expression
    View backLayout = (View) bindings[2];
    TextView mainTitle = (TextView) bindings[3];
    RecyclerView storeDetailList = (RecyclerView) bindings[4];
    ((ConstraintLayout) containerLayout).setTag(null);
    coordinatorLayout.setTag(null);
    rootView.setTag(com.galmetia.goshare.R.id.dataBinding, this);
    synchronized(this) {
        // Only the initial bit is pending. hasPendingBindings reports it until the first executeBindings clears it.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  static {
    viewIdMap.put(com.galmetia.goshare.R.id.back_layout, 2);
    viewIdMap.put(com.galmetia.goshare.R.id.goshare_select_main_title, 3);
    viewIdMap.put(com.galmetia.goshare.R.id.goshare_select_store_detail_recyclerview, 4);
    }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0x0L) {
          return true;
        }
      }
      return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    // There are no observable fields, so nothing marks this binding dirty again after the first executeBindings.
    return false;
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
