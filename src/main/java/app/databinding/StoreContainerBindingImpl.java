package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds no expressions. The views are looked up once, and X only clears the flags without touching
 * any view.
 */
public final class StoreContainerBindingImpl extends SingleViewBindingBase {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public StoreContainerBindingImpl(a5.d_2 bindingComponent,
      View rootView) {
    // Six slots, 0 to 5. Slot 0 goes to the base, and slots 1 to 5 come from viewIdMap.
    this(bindingComponent, rootView, a5.g_2.b0(rootView, 6, viewIdMap));
  }

  private StoreContainerBindingImpl(a5.d_2 bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView,
         (CoordinatorLayout) bindings[0]);
    // views outside any binding expression
    ImageButton backButton = (ImageButton) bindings[3];
    TextView mainTitle = (TextView) bindings[4];
    RecyclerView storeDetailList = (RecyclerView) bindings[5];
    CoordinatorLayout storeContainerLayout = (CoordinatorLayout) bindings[1];
    ConstraintLayout storeMainLayout = (ConstraintLayout) bindings[2];
    ((CoordinatorLayout) contentView).setTag(null);
    rootView.setTag(com.galmetia.goshare.R.ViewId.dataBinding, this);
    synchronized(this) {
        // Only the initial bit is left pending. Y reports it until X clears it.
        dirtyFlags = 0x2L;
    }
    e0();
  }

  static {
    viewIdMap.put(com.galmetia.goshare.R.ViewId.store_container_layout, 1);
    viewIdMap.put(com.galmetia.goshare.R.ViewId.store_main_layout, 2);
    viewIdMap.put(com.galmetia.goshare.R.ViewId.back_btn, 3);
    viewIdMap.put(com.galmetia.goshare.R.ViewId.goshare_select_main_title, 4);
    viewIdMap.put(com.galmetia.goshare.R.ViewId.goshare_select_store_detail_recyclerview, 5);
    }

  @Override
  public final void X() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public final boolean Y() {
    synchronized(this) {
        if (dirtyFlags != 0x0L) {
          return true;
        }
      }
      return false;
  }

  @Override
  public final boolean c0(int localFieldId, int fieldId, Object observable) {
    // There are no observable fields, so no change ever marks this binding dirty again.
    return false;
  }

}
