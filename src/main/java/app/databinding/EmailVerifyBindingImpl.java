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

/**
 * Binds only the click on the submit button. The callback forwards to submitEmail on viewModel.
 */
public final class EmailVerifyBindingImpl extends AbstractEmailVerifyBinding implements ClickPositionListener.ItemClickCallback {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public final ClickPositionListener clickCallback;

  public long dirtyFlags = -1L;

  public EmailVerifyBindingImpl(a5.d_2 bindingComponent,
      View rootView) {
    // Slots 0 to 8 are read below, which matches the 9 here. Slots 0 to 2 have no viewIdMap entry;
    // those are the views whose tags are cleared.
    this(bindingComponent, rootView, a5.g_2.b0(rootView, 9, viewIdMap));
  }

  private EmailVerifyBindingImpl(a5.d_2 bindingComponent, View rootView, Object[] bindings) {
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
    rootLayout.setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    submitButton.setTag(null);
    rootView.setTag(com.galmetia.goshare.R.ViewId.dataBinding, this);
    // Id 1 is handed to the listener, but onItemClick ignores it because this binding has a single
    // callback.
    this.clickCallback = new ClickPositionListener(this, 1);
    synchronized(this) {
        // Bit 0x2 is the initial bit. X attaches the click listener only while this bit is set, so
        // normally once.
        dirtyFlags = 0x2L;
    }
    e0();
  }

  static {
    viewIdMap.put(com.galmetia.goshare.R.ViewId.back_layout, 3);
    viewIdMap.put(com.galmetia.goshare.R.ViewId.email_title, 4);
    viewIdMap.put(com.galmetia.goshare.R.ViewId.email_subtitle, 5);
    viewIdMap.put(com.galmetia.goshare.R.ViewId.enter_email_editText, 6);
    viewIdMap.put(com.galmetia.goshare.R.ViewId.error_icon, 7);
    viewIdMap.put(com.galmetia.goshare.R.ViewId.error_message, 8);
    }

  @Override
  public final void X() {
    long dirtyFlagsLocal = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock. A bit set while this pass runs stays pending
      // for the next pass.
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0x0L;
    }
    if ((dirtyFlagsLocal & 0x2L) != 0) {
      this.submitButton.setOnClickListener(this.clickCallback);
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
  public final void setViewModel(EnterEmailFragment viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // X never tests 0x1. The click callback reads viewModel at click time, so a new model takes
      // effect without rebinding.
      dirtyFlags |= 0x1L;
    }
    B(1);
    e0();
  }

  @Override
  public final boolean c0(int localFieldId, int fieldId, Object observable) {
    return false;
  }

  @Override
  public final void onItemClick(int objectViewId) {
    EnterEmailFragment vm = viewModel;
    // A click before setViewModel, or after viewModel is set to null, does nothing.
    if ((vm != null)) {
      vm.submitEmail();
    }
  }
}
