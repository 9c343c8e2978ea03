/*
 * Binds a store container layout to a SingleViewBindingBase. The constructor maps six views by
 * index, passes the root coordinator layout to the base as containerView, tags the root with this
 * binding and schedules a first bind. The flag word only tracks whether that bind is still
 * pending, because the class takes no variables and observes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds no expressions. The views are looked up once, and executeBindings only clears the flags without touching
 * any view.
 */
public final class StoreContainerBindingImpl extends SingleViewBindingBase {
  /**
   * Ids 1 to 5 place the container, main layout, back button, title and store list into the slots
   * the constructor reads. Slot 0 is the root.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Begins with every bit set. The constructor lowers it to 0x2 before requesting the first bind.
   */
  public long dirtyFlags = -1L;

  public StoreContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View rootView) {
    // Six is the size of the bindings array, for indexes 0 to 5.
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 6, null, viewIdMap));
  }

  private StoreContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView,
         (CoordinatorLayout) bindings[0]);
    // views outside any binding expression
    ImageButton backButton = (ImageButton) bindings[3];
    TextView mainTitle = (TextView) bindings[4];
    RecyclerView storeDetailList = (RecyclerView) bindings[5];
    CoordinatorLayout storeContainerLayout = (CoordinatorLayout) bindings[1];
    ConstraintLayout storeMainLayout = (ConstraintLayout) bindings[2];
    ((CoordinatorLayout) containerView).setTag(null);
    // Keeps this binding on the root under the dataBinding id, so it can be looked up from the
    // view.
    rootView.setTag(com.galmetia.goshare.R.id.dataBinding, this);
    synchronized(this) {
        // Only the initial bit is left pending. hasPendingBindings reports it until executeBindings clears it.
        dirtyFlags = 0x2L;
    }
    // Schedules the first executeBindings instead of running it right away.
    requestRebind();
  }

  static {
    viewIdMap.put(com.galmetia.goshare.R.id.store_container_layout, 1);
    viewIdMap.put(com.galmetia.goshare.R.id.store_main_layout, 2);
    viewIdMap.put(com.galmetia.goshare.R.id.back_btn, 3);
    viewIdMap.put(com.galmetia.goshare.R.id.goshare_select_main_title, 4);
    viewIdMap.put(com.galmetia.goshare.R.id.goshare_select_store_detail_recyclerview, 5);
    }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // A bind does nothing but zero the flags. After it, hasPendingBindings returns false until
      // invalidateAll sets the bit again.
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
    // No observable field is registered, so no change notice can mark this binding dirty.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Restores the initial bit, so the binding reports pending work until the next pass.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variable ids, so every call returns false.
    return false;
  }
}
