/*
 * Connects the verification-code layout to a VerificationCodeFragment. A thirteen-slot array of
 * views is handed to the parent class, and three click listeners with ids 1, 2 and 3 are attached
 * on the first rebind pass. onItemClick maps each id to an action: request a new code, focus the
 * code input with the keyboard, or submit the entered code. The fragment is read at tap time, so
 * setViewModel needs no rewiring.
 */
package app.databinding;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.country.CountdownConsumer;
import app.country.VerificationViewModel;
import app.country.VerifyErrorConsumer;
import app.country.VerifyResultConsumer;
import app.ui.onboarding.VerificationCodeFragment;
import app.view.ClickPositionListener;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.base.custom.otp.OtpView;

public final class OtpVerificationBinding extends AbstractOtpVerifyBinding implements ClickPositionListener.ItemClickCallback {
  /**
   * Slots 5 to 12 come from view ids and slots 0 to 4 from binding tags; slots 5, 6 and 7 are
   * located but not passed on.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long dirtyFlags = -1L;

  public final ClickPositionListener backClickListener;

  public final ClickPositionListener verifyClickListener;

  public final ClickPositionListener resendClickListener;

  public OtpVerificationBinding(androidx.databinding.DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 13, null, viewIdIndexes));
  }

  private OtpVerificationBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] mapped) {
    super(bindings, root, (CoordinatorLayout) mapped[0], (ImageView) mapped[11], (TextView) mapped[12],
        (ConstraintLayout) mapped[3], (OtpView) mapped[10], (TextView) mapped[8], (Button) mapped[2],
        (TextView) mapped[9], (Button) mapped[4]);
    rootLayout.setTag(null);
    // Slot 1 is not passed to the parent class; its tag is only cleared here.
    final ConstraintLayout rootView1 = (ConstraintLayout) mapped[1];
    rootView1.setTag(null);
    contentLayout.setTag(null);
    resendButton.setTag(null);
    verifyButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The number given to each listener is the id that onItemClick receives, so the id, not the
    // field name, decides the action.
    backClickListener = new ClickPositionListener(this,3);
    verifyClickListener = new ClickPositionListener(this,1);
    resendClickListener = new ClickPositionListener(this,2);

    synchronized(this) {
      // Only the wiring bit is set, so the first executeBindings() pass attaches the listeners.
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
  public final void setViewModel(VerificationCodeFragment data) {
    this.viewModel = data;
    synchronized(this) {
      // Marks only the view-model bit, which executeBindings() does not act on. Listeners read this.viewModel
      // when clicked, so a new model takes effect without rewiring.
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
    if ((dirtyFlags & 0x2) != 0) {
      // Tapping contentLayout runs case 2, tapping resendButton runs case 1, and tapping
      // verifyButton runs case 3.
      contentLayout.setOnClickListener(resendClickListener);
      resendButton.setOnClickListener(verifyClickListener);
      verifyButton.setOnClickListener(backClickListener);
    }
  }

  @Override
  public final void onItemClick(int id){
    switch (id){
      case 3:
        VerificationCodeFragment viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.submitVerificationCode();
        }
        break;
      case 2:
        VerificationCodeFragment viewModel2 = this.viewModel;
        if (viewModel2 != null) {
          // Focus is requested first because showSoftInput works on the focused view. The 2 is
          // InputMethodManager.SHOW_FORCED and "input_method" is the Context.INPUT_METHOD_SERVICE
          // name. getContext() is null once the fragment is detached, so this must run while it is
          // attached.
          viewModel2.binding.otpView.requestFocus();
          OtpView otpView = viewModel2.binding.otpView;
          ((InputMethodManager) viewModel2.getContext().getSystemService("input_method")).showSoftInput(otpView, 2);
        }
        break;
      case 1:
        VerificationCodeFragment viewModel3 = this.viewModel;
        if (viewModel3 != null) {
          // The fragment's viewModel is dereferenced without a check, so it must be set before
          // this tap.
          VerificationViewModel verification = viewModel3.viewModel;
          String phoneNumber = verification.phoneNumber;
          String countryCode = verification.countryCode;
          Single request = verification.requestVerificationCode(phoneNumber, countryCode);
          CountdownConsumer countdownConsumer = new CountdownConsumer(verification, 1);
          // doOnSuccess comes before observeOn, so the countdown consumer runs on the thread the
          // request emits on. Only the result and error consumers are moved to the main thread.
          Single observable = request.doOnSuccess(countdownConsumer).observeOn(AndroidSchedulers.mainThread());
          VerifyResultConsumer resultConsumer = new VerifyResultConsumer(verification, 1);
          VerifyErrorConsumer errorConsumer = new VerifyErrorConsumer(verification, 2);
          // Success values reach resultConsumer on the main thread and errors reach errorConsumer.
          observable.subscribe(resultConsumer, errorConsumer);
        }
        break;
    }
  }

  static {
    viewIdIndexes.put(R.id.back_layout, 5);
    viewIdIndexes.put(R.id.verification_code_title, 6);
    viewIdIndexes.put(R.id.verification_code_subtitle, 7);
    viewIdIndexes.put(R.id.phone_number_text, 8);
    viewIdIndexes.put(R.id.resend_detail_title, 9);
    viewIdIndexes.put(R.id.otp_view, 10);
    viewIdIndexes.put(R.id.error_icon, 11);
    viewIdIndexes.put(R.id.error_message, 12);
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
