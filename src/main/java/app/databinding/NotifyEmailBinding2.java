/*
 * Binds an email notification layout with no variables and hands six mapped views to
 * NotifyEmailBindingBase. The ConstraintLayout in slot 1 becomes contentLayout, followed by the
 * views from slots 10, 8, 9, 5 and 7 in constructor order. The root CoordinatorLayout in slot 0
 * gets its tag cleared but is not stored as a field. Rebinds do no view work; they only clear the
 * one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.R;

public final class NotifyEmailBinding2 extends NotifyEmailBindingBase {

  /**
   * Slots run from 2 to 10 and stay below the 11 passed to mapBindings. Slots 0 and 1 have no entry but are
   * read by the constructor.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.close_btn_layout, 2);
    VIEW_IDS.put(R.id.notify_title, 3);
    VIEW_IDS.put(R.id.notify_email_subtitle, 4);
    VIEW_IDS.put(R.id.notify_email_text, 5);
    VIEW_IDS.put(R.id.resend_detail_title, 6);
    VIEW_IDS.put(R.id.resend_btn, 7);
    VIEW_IDS.put(R.id.next_btn, 8);
    VIEW_IDS.put(R.id.next_btn_hint, 9);
    VIEW_IDS.put(R.id.edit_email_btn, 10);
  }

  public long mDirtyFlags = -1L;

  public NotifyEmailBinding2(final DataBindingComponent bindingComponent, final View root) {
    // Eleven slots, indices 0 to 10, fit the highest VIEW_IDS entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
  }

  private NotifyEmailBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Each cast throws ClassCastException if its slot holds a different view type, for example if
    // the view in slot 10 were not a Button.
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (Button) bindings[10], (Button) bindings[8], (TextView) bindings[9], (TextView) bindings[5], (Button) bindings[7]);
    contentLayout.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // Queues a pass that runs executeBindings and clears the flag set just above.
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are accepted, so callers get false for any id.
    return false;
  }
}
