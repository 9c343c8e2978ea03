/*
 * Holds the views of a one-time-code verification screen: logo, title, subtitle, content layout,
 * the OtpView input, resend and verify buttons, and a timer text. Each view is a final field that
 * the constructor sets once. viewModel stays assignable and is set through the abstract
 * setViewModel that a concrete binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galmetia.goshare.ui.base.custom.otp.OtpView;

import app.ui.onboarding.VerificationCodeFragment;

public abstract class AbstractOtpVerifyBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The constructor leaves this field alone, so it stays null until something assigns it.
   */
  public VerificationCodeFragment viewModel;
  public final CoordinatorLayout rootLayout;

  public final ImageView logoImage;

  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  public final OtpView otpView;

  public final TextView subtitleText;

  public final Button resendButton;

  public final TextView timerText;

  public final Button verifyButton;

  public AbstractOtpVerifyBinding(Object bindingComponent, View root,
      CoordinatorLayout rootLayout, ImageView logoImage, TextView titleText,
      ConstraintLayout contentLayout, OtpView otpView, TextView subtitleText, Button resendButton,
      TextView timerText, Button verifyButton) {
    // The zero tells the base binding that there are no local observable fields to watch.
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.otpView = otpView;
    this.subtitleText = subtitleText;
    this.resendButton = resendButton;
    this.timerText = timerText;
    this.verifyButton = verifyButton;
  }

  public abstract void setViewModel(VerificationCodeFragment viewModel);
}
