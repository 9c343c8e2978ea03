package app.databinding;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.TimeUnit;

import app.callbacks2.DispatchAdapter;
import app.email.EmailCompleteCallback;
import app.email.EmailErrorCallback;
import app.email.EmailSuccessCallback;
import app.email.EmailTimerCallback;
import app.email.EmailTimerSubscriber;
import app.email.EmailViewModel;
import app.result2.Resource;
import app.service.AuthService;
import app.ui.email.SendNotifyEmailFragment;
import app.view.ClickPositionListener;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.onboarding.email.EmailActivity;

/**
 * Binding for the notify-email screen. The back button (id 1) resends the email and starts a
 * countdown. The resend button (id 2) checks verification or advances.
 */
public final class NotifyEmailBindingImpl extends NotifyEmailBinding implements ClickPositionListener.ItemClickCallback {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long dirtyFlags = -1L;

  public final ClickPositionListener backClickListener;

  public final ClickPositionListener resendClickListener;

  public NotifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
    // 9 slots are needed because the highest index used is 8 (next_btn_hint).
    this(bindings, root, mapBindings(bindings, root, 9, null, viewIdIndexes));
  }

  private NotifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] mapped) {
    // The title text is mapped[8] (next_btn_hint) and the email text is mapped[6]. Keep these
    // aligned with viewIdIndexes.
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
      // Each listener id selects its onItemClick case: the resend button dispatches 2 and the back
      // button dispatches 1.
      resendButton.setOnClickListener(resendClickListener);
      backButton.setOnClickListener(backClickListener);
    }
  }

  @Override
  public final void onItemClick(int id){
    switch (id){
      case 1:
        SendNotifyEmailFragment viewModel = this.viewModel;
        if (viewModel != null) {
          EmailViewModel emailViewModel = viewModel.emailViewModel;
          // only one countdown may run at a time
          if (!emailViewModel.timerStarted) {
            // Set before anything starts, so a second tap during the same countdown is ignored.
            // Nothing in this handler clears the flag.
            emailViewModel.timerStarted = true;
            // Ticks once per second. Each tick goes to the tick callback before reaching the
            // subscriber.
            Single<Long> interval = Single.timer(1L, TimeUnit.SECONDS);
            EmailTimerCallback tickCallback = new EmailTimerCallback(emailViewModel, 3);
            Single timer = interval.doOnSuccess(tickCallback);
            Scheduler ioScheduler = Schedulers.io();
            timer.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new EmailTimerSubscriber(emailViewModel));
            Resource loading = Resource.loading(null);
            // Loading is published before the request is built, so observers see it even if the
            // request fails at once.
            emailViewModel.sendEmailResult.j(loading);
            AuthService authService = emailViewModel.authService;
            // The token is read at click time. A later session change does not affect a request
            // already sent.
            String token = authService.session.getToken();
            Single request = authService.api.sendVerificationEmail(token).subscribeOn(ioScheduler).flatMap(new DispatchAdapter(20));
            EmailSuccessCallback successCallback = new EmailSuccessCallback(emailViewModel, 0);
            Single observable = request.doOnSuccess(successCallback).observeOn(AndroidSchedulers.mainThread());
            EmailCompleteCallback completeCallback = new EmailCompleteCallback(emailViewModel, 1);
            EmailTimerCallback errorCallback = new EmailTimerCallback(emailViewModel, 1);
            observable.subscribe(completeCallback, errorCallback);
          }
        }
        break;
      case 2:
        SendNotifyEmailFragment viewModel2 = this.viewModel;
        if (viewModel2 != null) {
          // When verification is required, the resend button checks the email status with the
          // server. Otherwise it moves straight to the next step.
          if (viewModel2.shouldVerify) {
            EmailViewModel emailViewModel2 = viewModel2.emailViewModel;
            Resource loading2 = Resource.loading(null);
            // The check result gets its own loading state, separate from sendEmailResult.
            emailViewModel2.checkEmailResult.j(loading2);
            AuthService authService2 = emailViewModel2.authService;
            String token2 = authService2.session.getToken();
            Single request2 = authService2.api.checkEmailVerified(token2).subscribeOn(Schedulers.io()).flatMap(new DispatchAdapter(21));
            EmailCompleteCallback completeCallback2 = new EmailCompleteCallback(emailViewModel2, 0);
            Single observable2 = request2.doOnSuccess(completeCallback2).observeOn(AndroidSchedulers.mainThread());
            EmailTimerCallback resultCallback = new EmailTimerCallback(emailViewModel2, 0);
            EmailErrorCallback errorCallback2 = new EmailErrorCallback(emailViewModel2, 0);
            observable2.subscribe(resultCallback, errorCallback2);
          } else {
            SendNotifyEmailFragment.Callback callback = viewModel2.callback;
            // A null callback means the tap has no effect. A non-null callback must be an
            // EmailActivity, or the cast throws ClassCastException.
            if (callback != null) {
              ((EmailActivity) callback).showNextStep();
            }
          }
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
