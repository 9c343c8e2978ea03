package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * The pager and the overtime text are only looked up. X has no view to update.
 */
public final class DayPassPlanBindingImpl extends AbstractDayPassPlanBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public DayPassPlanBindingImpl(a5.d_2 bindingComponent,
      View rootView) {
    // Three slots. Slot 0 is the root layout whose tag is cleared, and slots 1 and 2 come from
    // viewIdMap.
    this(bindingComponent, rootView, a5.g_2.b0(rootView, 3, viewIdMap));
  }

  private DayPassPlanBindingImpl(a5.d_2 bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView,
         (ViewPager) bindings[1],
         (AppCompatTextView) bindings[2]);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    rootView.setTag(com.galmetia.goshare.R.ViewId.dataBinding, this);
    synchronized(this) {
        // A single initial bit. Y reports pending work until the first X clears it.
        dirtyFlags = 0x1L;
    }
    e0();
  }

  static {
    viewIdMap.put(com.galmetia.goshare.R.ViewId.plan_view_pager, 1);
    viewIdMap.put(com.galmetia.goshare.R.ViewId.tv_day_pass_overtime, 2);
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
    return false;
  }

}
