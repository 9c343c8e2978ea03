/*
 * Abstract binding for a screen containing an OtpView. It stores final references to a back
 * ImageButton, the root CoordinatorLayout, an icon, three text views, two Buttons and the OtpView,
 * all supplied by a subclass constructor. The fragment-typed viewModel is a separate mutable field
 * that stays null until set; setViewModel is left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.ui.base.custom.otp.OtpView;
import app.otp.OtpVerifyFragment;

public abstract class OtpBindingBase extends ViewDataBinding {

  public OtpVerifyFragment viewModel;
  public final ImageButton backButton;
  public final CoordinatorLayout rootLayout;
  public final ImageView iconImage;
  public final TextView titleText;
  public final ConstraintLayout contentLayout;
  public final OtpView otpView;
  public final TextView subtitleText;
  public final Button button2;
  public final TextView messageText;
  public final Button primaryButton;

  public OtpBindingBase(final Object _bindingComponent, final View _root, final ImageButton backButton, final CoordinatorLayout rootLayout, final ImageView iconImage, final TextView titleText, final ConstraintLayout contentLayout, final OtpView otpView, final TextView subtitleText, final Button button2, final TextView messageText, final Button primaryButton) {
    // The 0 registers no observable local fields.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.otpView = otpView;
    this.subtitleText = subtitleText;
    this.button2 = button2;
    this.messageText = messageText;
    this.primaryButton = primaryButton;
  }

  /**
   * Subclasses decide how the view model is stored and whether a rebind is requested.
   */
  public abstract void setViewModel(final OtpVerifyFragment viewModel);
}
