/*
 * Binds the corporate-email notice screen and turns its two button clicks into actions on the
 * fragment given through setViewModel. The constructor maps ten slots, clears the tags on slots 0
 * to 3 and creates listeners with ids 1 and 2. The first executeBindings attaches both listeners
 * because bit 2 is set. onItemClick then either pops the fragment's back stack or has the payment
 * view model resend the email and run its session task, with handler objects reporting the
 * outcome.
 */
package app.databinding;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import app.payment2.PaymentActionCallback;
import app.payment2.PaymentResultHandler;
import app.payment2.PaymentStatusHandler;
import app.payment2.PaymentViewModel;
import app.result2.Resource;
import app.view.ClickPositionListener;
import com.galmetia.goshare.R;
import ui.corporate.CheckCorporateEmailFragment;

public final class ResendNotifyBinding extends ContentBindingBase
  implements ClickPositionListener.ItemClickCallback
{
  /**
   * Lists slots 4 to 9; slots 0 to 3, the coordinator, content layout and two buttons, are not
   * listed. Of the listed slots, only 7 and 9 reach the base class.
   */
  public static final SparseIntArray viewIds;
  public long mDirtyFlags = -1L;
  /**
   * mCallback1 carries id 1, which onItemClick uses to pop the back stack; mCallback2 carries id
   * 2, the resend.
   */
  public final ClickPositionListener mCallback1;
  public final ClickPositionListener mCallback2;

  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIds = localSparseIntArray;
    localSparseIntArray.put(R.id.close_btn_layout, 4);
    viewIds.put(R.id.notify_title, 5);
    viewIds.put(R.id.notify_email_subtitle, 6);
    viewIds.put(R.id.notify_email_text, 7);
    viewIds.put(R.id.resend_detail_title, 8);
    viewIds.put(R.id.next_btn_hint, 9);
  }

  public ResendNotifyBinding(DataBindingComponent paramBindingComponent, View paramView)
  {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 10, null, viewIds));
  }

  // The layout's views are mapped once and shared by all the arguments below.
  private ResendNotifyBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] bindings)
  {
    super(paramBindingComponent, paramView, (ConstraintLayout)bindings[1], (Button)bindings[3], (TextView)bindings[9], (TextView)bindings[7], (Button)bindings[2]);
    this.contentLayout.setTag(null);
    ((CoordinatorLayout)bindings[0]).setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    this.mCallback1 = new ClickPositionListener(this, 1);
    this.mCallback2 = new ClickPositionListener(this, 2);
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      // Read and cleared under one lock, so a bit set meanwhile by setViewModel or invalidateAll
      // is not dropped.
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    if ((l1 & 0x2) != 0L)
    {
      // The listeners cross over: primaryButton gets id 2 and triggers the resend, while
      // secondaryButton gets id 1 and pops the back stack.
      this.primaryButton.setOnClickListener(this.mCallback2);
      this.secondaryButton.setOnClickListener(this.mCallback1);
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public final void onItemClick(int paramInt)
  {
    // Ids other than 1 and 2 fall through and do nothing.
    if (paramInt != 1)
    {
      if (paramInt == 2)
      {
        // The field is typed CheckCorporateEmailFragment; nothing is sent while it is null.
        CheckCorporateEmailFragment fragment = this.viewModel;
        if (fragment != null)
        {
          // Show the loading state, then send the request and handle its result on the main thread.
          PaymentViewModel model = fragment.viewModel;
          // Set before anything is subscribed, so observers of loadingResult see loading before
          // any request result arrives.
          Resource loading = Resource.loading(null);
          model.loadingResult.setValue(loading);
          // The authorization header is read from preferences when the click is handled.
          Single request = model.paymentRepository.tokenApi.resendCorporateEmail(model.preferences.getAuthorizationHeader());
          // After the resend, the profile again (the session task), tracked by PaymentStatusHandler kind 2.
          // The handlers run on the main thread, whatever thread the request completes on.
          Single single = request.flatMap(response -> model.paymentRepository.sessionTask())
              .doOnSubscribe(new PaymentStatusHandler(model, 2)).observeOn(AndroidSchedulers.mainThread());
          // PaymentResultHandler kind 3 publishes the profile as invoiceResult, PaymentActionCallback kind 2 a failure.
          PaymentResultHandler onSuccess = new PaymentResultHandler(model, 3);
          // If the resend itself fails, flatMap never starts the session task. That error, like
          // one from the session task, goes to onError.
          PaymentActionCallback onError = new PaymentActionCallback(model, 2);
          single.subscribe(onSuccess, onError);
        }
      }
    }
    else
    {
      // Id 1 pops the fragment's parent back stack, again only when a fragment is set.
      CheckCorporateEmailFragment fragment = this.viewModel;
      if (fragment != null)
        fragment.getParentFragmentManager().popBackStack();
    }
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  /**
   * Sets bit 1 and notifies property id 1; executeBindings acts only on bit 2, so no view changes.
   * Clicks still see the new fragment because onItemClick reads the field each time.
   */
  @Override
  public final void setViewModel(CheckCorporateEmailFragment paramResendNotifyFragment)
  {
    this.viewModel = paramResendNotifyFragment;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  /**
   * Restores the constructor's value, so the next executeBindings reattaches both listeners.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * Returns false for any id; the fragment can be set only through setViewModel.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
