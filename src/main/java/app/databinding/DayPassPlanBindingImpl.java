/*
 * Implements the pass plan binding. The constructor maps the layout's three views by index, passes
 * the pager and overtime text to the base, tags the root with this binding and schedules a first
 * bind. The flag word records only whether a bind is pending, because the class declares no
 * variables and watches no observable fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * The pager and the overtime text are only looked up. executeBindings has no view to update.
 */
public final class DayPassPlanBindingImpl extends AbstractDayPassPlanBinding {
  /**
   * Maps view ids to the array slots that mapBindings fills: 1 is the pager and 2 the overtime
   * text, matching the casts in the constructor.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with every bit set until the constructor narrows it to the single initial bit.
   */
  public long dirtyFlags = -1L;

  public DayPassPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View rootView) {
    // Three is the size of the bindings array, for indexes 0 to 2.
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, null, viewIdMap));
  }

  private DayPassPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView,
         (ViewPager) bindings[1],
         (AppCompatTextView) bindings[2]);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Stores this binding on the root view under the dataBinding id, so the binding can later be
    // found from the view.
    rootView.setTag(com.galmetia.goshare.R.id.dataBinding, this);
    synchronized(this) {
        // A single initial bit. hasPendingBindings reports pending work until the first executeBindings clears it.
        dirtyFlags = 0x1L;
    }
    // Schedules the first executeBindings rather than binding right away.
    requestRebind();
  }

  static {
    viewIdMap.put(com.galmetia.goshare.R.id.plan_view_pager, 1);
    viewIdMap.put(com.galmetia.goshare.R.id.tv_day_pass_overtime, 2);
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets to the initial bit, so hasPendingBindings returns true again until the next
      // executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, since this layout declares no variables.
    return false;
  }
}
