/*
 * Declares the binding for the notify-email step. It holds four views passed in by a subclass, and
 * a public SendNotifyEmailFragment reference that a subclass assigns through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.email.SendNotifyEmailFragment;

public abstract class NotifyEmailBinding extends androidx.databinding.ViewDataBinding  {
  public NotifyEmailBinding(Object component, View root
        ,Button bindingResendButton, TextView bindingTitleText, TextView bindingEmailText, Button bindingBackButton) {
    super(component, root, 0);
    this.resendButton = bindingResendButton;
    this.titleText = bindingTitleText;
    this.emailText = bindingEmailText;
    this.backButton = bindingBackButton;
  }
  public abstract void setViewModel(SendNotifyEmailFragment viewModel);

  /**
   * Read at click time by NotifyEmailBindingImpl, so it may be null until setViewModel runs.
   */
  public SendNotifyEmailFragment viewModel;

  public final Button resendButton;

  public final TextView titleText;

  public final TextView emailText;

  public final Button backButton;

}
