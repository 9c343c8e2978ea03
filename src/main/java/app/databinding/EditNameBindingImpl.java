/*
 * Connects the name-editing layout to an EditNameFragment. Views are located in a nine-slot array,
 * and one click listener is attached to the save button during the first rebind pass. A tap calls
 * the fragment's submit(). setViewModel only stores the fragment and marks a bit that the pass
 * ignores, because the click handler reads the field at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.onboarding.editname.EditNameFragment;
import app.view.ClickPositionListener;

import com.galmetia.goshare.R;

public final class EditNameBindingImpl extends EditNameBinding implements ClickPositionListener.ItemClickCallback {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long dirtyFlags = -1L;

  /**
   * Built with this binding as its callback and id 1. onItemClick does not check the id, so every
   * tap it delivers submits.
   */
  public final ClickPositionListener saveClickListener;

  public EditNameBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 9, null, viewIdIndexes));
  }

  private EditNameBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] mapped) {
    // titleText takes slot 5, the view with id editname_subtitle; slots 3 and 4 are found but not
    // kept.
    super(bindings, root, (CoordinatorLayout) mapped[0], (EditText) mapped[6], (TextView) mapped[5],
        (ImageView) mapped[7], (TextView) mapped[8], (ConstraintLayout) mapped[1], (Button) mapped[2]);
    rootLayout.setTag(null);
    contentLayout.setTag(null);
    saveButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    saveClickListener = new ClickPositionListener(this,1);

    synchronized(this) {
      // Only the wiring bit is set, so the first executeBindings() pass attaches the save listener.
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
  public final void setViewModel(EditNameFragment data) {
    this.viewModel = data;
    synchronized(this) {
      // Only bit 0x1 is set, which executeBindings() ignores. The click handler reads viewModel when clicked, so
      // no rewiring is needed.
      dirtyFlags |= 0x1;
    }
    // Tells property-change listeners on this binding that property 1 changed; requestRebind then
    // schedules a pass.
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and reset under the lock, then used outside it, so a setViewModel
    // during the pass marks the next pass instead of being lost. Example: the constructor's 0x2
    // gives 0x2 & 0x2 != 0, so the listener is attached; a later 0x1 gives 0, so nothing is
    // rewired.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2) != 0) {
      saveButton.setOnClickListener(saveClickListener);
    }
  }

  @Override
  public final void onItemClick(int id){
    EditNameFragment viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.submit();
    }
  }

  static {
    viewIdIndexes.put(R.id.back_layout, 3);
    viewIdIndexes.put(R.id.editname_main_title, 4);
    viewIdIndexes.put(R.id.editname_subtitle, 5);
    viewIdIndexes.put(R.id.editname_editText, 6);
    viewIdIndexes.put(R.id.error_icon, 7);
    viewIdIndexes.put(R.id.error_message, 8);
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
