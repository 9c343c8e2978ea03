/*
 * Binds an email verification layout to an EnterEmailFragment. After mapping nine views, the
 * constructor creates one ClickPositionListener with id 1 that routes clicks to onItemClick, then
 * requests a bind. executeBindings puts that listener on the submit button whenever the initial
 * bit is pending. onItemClick calls viewModel.submitEmail when a model is set.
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

import app.ui.email.EnterEmailFragment;
import app.view.ClickPositionListener;

public final class EmailVerifyBindingImpl extends AbstractEmailVerifyBinding implements ClickPositionListener.ItemClickCallback {
  /**
   * Ids 3 to 8 place the back layout, title, subtitle, email field, error icon and error message
   * into their slots. As the constructor's casts show, slots 0 to 2 hold the root, a constraint
   * layout and the submit button.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Created once, with this binding as its callback. Every full rebind sets this same instance on
   * the button again.
   */
  public final ClickPositionListener clickCallback;

  public long dirtyFlags = -1L;

  public EmailVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View rootView) {
    // The bindings array has nine entries, for indexes 0 to 8.
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 9, null, viewIdMap));
  }

  private EmailVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView,
         (CoordinatorLayout) bindings[0],
         (EditText) bindings[6],
         (ImageView) bindings[7],
         (TextView) bindings[8],
         (Button) bindings[2]);
    // views outside any binding expression
    View backLayout = (View) bindings[3];
    TextView emailSubtitle = (TextView) bindings[5];
    TextView emailTitle = (TextView) bindings[4];
    // Removes the layout's tags from these views once mapping has used them.
    rootLayout.setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    submitButton.setTag(null);
    rootView.setTag(com.galmetia.goshare.R.id.dataBinding, this);
    // onItemClick receives id 1 as objectViewId and ignores it, because the submit button is the
    // only clickable view.
    this.clickCallback = new ClickPositionListener(this, 1);
    synchronized(this) {
        // Bit 0x2 is the initial bit. executeBindings attaches the click listener only while this bit is set, so
        // normally once.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  static {
    viewIdMap.put(com.galmetia.goshare.R.id.back_layout, 3);
    viewIdMap.put(com.galmetia.goshare.R.id.email_title, 4);
    viewIdMap.put(com.galmetia.goshare.R.id.email_subtitle, 5);
    viewIdMap.put(com.galmetia.goshare.R.id.enter_email_editText, 6);
    viewIdMap.put(com.galmetia.goshare.R.id.error_icon, 7);
    viewIdMap.put(com.galmetia.goshare.R.id.error_message, 8);
    }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal = 0;
    // Takes the flags and zeroes them in one locked step, so changes raised during the bind are
    // kept for the next pass.
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0x0L;
    }
    // For example, after invalidateAll the flags are 0x2 and the listener is set. After only
    // setViewModel they are 0x1, and this branch is skipped.
    if ((dirtyFlagsLocal & 0x2L) != 0) {
      this.submitButton.setOnClickListener(this.clickCallback);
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
  public final void setViewModel(EnterEmailFragment viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // executeBindings never tests 0x1. The click callback reads viewModel at click time, so a new model takes
      // effect without rebinding.
      dirtyFlags |= 0x1L;
    }
    // Notifies observers of property id 1 that the model changed.
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  @Override
  public final void onItemClick(int objectViewId) {
    // Copies the field to a local, so the null test and the call see the same model.
    EnterEmailFragment vm = viewModel;
    // Clicks made before a model is assigned are ignored.
    if ((vm != null)) {
      vm.submitEmail();
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending 0x1 with the initial bit, so the next pass reattaches the click
      // listener.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Rejects every variable id, so only setViewModel can supply the model.
    return false;
  }
}
