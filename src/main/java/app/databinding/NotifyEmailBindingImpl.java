/*
 * Wires the notify-email layout to a SendNotifyEmailFragment. Views are located in a nine-slot
 * array, and two click listeners with ids 1 and 2 are attached on the first rebind pass.
 * onItemClick turns each id into an action on the fragment, which it reads at tap time.
 * setViewModel stores the fragment and marks a bit that the pass ignores.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.email.SendNotifyEmailFragment;
import app.view.ClickPositionListener;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.onboarding.email.EmailActivity;

public final class NotifyEmailBindingImpl extends NotifyEmailBinding implements ClickPositionListener.ItemClickCallback {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long dirtyFlags = -1L;

  public final ClickPositionListener backClickListener;

  public final ClickPositionListener resendClickListener;

  public NotifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 9, null, viewIdIndexes));
  }

  private NotifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] mapped) {
    // Slot 1 becomes backButton, slot 2 resendButton, slot 6 emailText and slot 8 titleText, the
    // view with id next_btn_hint. Slot 0 is the root, whose tag is cleared but which is not kept
    // in a field.
    super(bindings, root, (Button) mapped[2], (TextView) mapped[8], (TextView) mapped[6], (Button) mapped[1]);
    final CoordinatorLayout rootView0 = (CoordinatorLayout) mapped[0];
    rootView0.setTag(null);
    resendButton.setTag(null);
    backButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    backClickListener = new ClickPositionListener(this,1);
    resendClickListener = new ClickPositionListener(this,2);

    synchronized(this) {
      // Only the wiring bit is set, so the first executeBindings() pass attaches both listeners.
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
  public final void setViewModel(SendNotifyEmailFragment data) {
    this.viewModel = data;
    synchronized(this) {
      // Bit 0x1 has no effect in executeBindings(); the handlers pick up the new fragment on the
      // next tap.
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only the wiring bit 0x2 attaches listeners. resendButton gets the id 2 listener and
    // backButton the id 1 listener, so a tap on resendButton runs case 2 and a tap on backButton
    // runs case 1.
    if ((dirtyFlags & 0x2) != 0) {
      resendButton.setOnClickListener(resendClickListener);
      backButton.setOnClickListener(backClickListener);
    }
  }

  @Override
  public final void onItemClick(int id){
    // The id is the one each listener was built with: 1 for backClickListener and 2 for
    // resendClickListener. Other ids do nothing.
    switch (id){
      case 1:
        SendNotifyEmailFragment viewModel = this.viewModel;
        // Was the resend chain of app.email's callbacks: the email view model resends the mail,
        // holding the button off while its timer runs.
        if (viewModel != null) {
          // The fragment's own viewModel field is dereferenced without a check, so it must be set
          // before this button is tapped.
          viewModel.viewModel.resend();
        }
        break;
      case 2:
        // getActivity() returns null once the fragment is detached, which fails the instanceof
        // test, so the tap is then ignored, as it is for any activity other than EmailActivity.
        SendNotifyEmailFragment viewModel2 = this.viewModel;
        // The back button leaves the email step through the activity's next-screen check.
        if (viewModel2 != null && viewModel2.getActivity() instanceof EmailActivity) {
          ((EmailActivity) viewModel2.getActivity()).launchNextScreen();
        }
        break;
    }
  }

  static {
    viewIdIndexes.put(R.id.coordinator_layout, 3);
    viewIdIndexes.put(R.id.notify_title, 4);
    viewIdIndexes.put(R.id.notify_email_subtitle, 5);
    viewIdIndexes.put(R.id.notify_email_text, 6);
    viewIdIndexes.put(R.id.resend_detail_title, 7);
    viewIdIndexes.put(R.id.next_btn_hint, 8);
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
