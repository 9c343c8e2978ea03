/*
 * Declares the card-payment screen's view fields and fills them once in the constructor;
 * subclasses supply the views and implement onPaymentReset. The constructor's parameter order does
 * not follow the field declaration order. Each argument must therefore be matched through its
 * assignment, not by its position.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.ui.base.custom.HyperlinkTextView;

public abstract class CardPaymentBindingBase extends ViewDataBinding
{

  /**
   * Every field is public and final, assigned only in the constructor, so the references never
   * change once the binding exists.
   */
  public final ImageView cardErrorImage;

  /**
   * Filled from paramEditText8, the 14th view argument; CardPaymentBinding passes slot 29,
   * edt_card_holder, there.
   */
  public final EditText cardHolderInput;

  public final ImageView cardHolderErrorImage;

  public final EditText cardNumber1Input;

  public final EditText cardNumber2Input;

  public final EditText cardNumber3Input;

  public final EditText cardNumber4Input;

  public final ImageView cardTypeImage;

  public final ImageView cvvErrorImage;

  /**
   * rootLayout and coordinatorRoot are the two layouts whose tags CardPaymentBinding clears after
   * construction.
   */
  public final ConstraintLayout rootLayout;

  public final CoordinatorLayout coordinatorRoot;

  public final EditText cvvInput;

  public final TextView cvvSectionLabel;

  public final EditText dueMonthInput;

  public final EditText dueYearInput;

  public final ImageView expiryErrorImage;

  public final Button finishPaymentButton;

  public final RelativeLayout focusDummyLayout;

  public final HyperlinkTextView kycDescription;

  /**
   * backButton, skipButton and progressBar are typed only as View, so widget-specific methods need
   * a cast.
   */
  public final View backButton;

  public final TextView paymentDescription;

  public final TextView paymentError;

  public final View skipButton;

  public final TextView paymentTitle;

  public final View progressBar;

  /**
   * Passes zero as the observed-field count to ViewDataBinding, then assigns each argument to its
   * field. For example, the eighth view argument, the ConstraintLayout from slot 1, becomes
   * rootLayout.
   */
  public CardPaymentBindingBase(Object paramObject, View paramView, ImageView paramImageView1, EditText paramEditText1, EditText paramEditText2, EditText paramEditText3, EditText paramEditText4, ImageView paramImageView2, ImageView paramImageView3, ConstraintLayout paramConstraintLayout, CoordinatorLayout paramCoordinatorLayout, EditText paramEditText5, TextView paramTextView1, EditText paramEditText6, EditText paramEditText7, EditText paramEditText8, ImageView paramImageView4, Button paramButton, RelativeLayout paramRelativeLayout, ImageView paramImageView5, HyperlinkTextView paramHyperlinkTextView, View paramView1, TextView paramTextView2, TextView paramTextView3, View paramView2, TextView paramTextView4, View paramView3)
  {
    super(paramObject, paramView, 0);
    this.cardErrorImage = paramImageView1;
    this.cardNumber1Input = paramEditText1;
    this.cardNumber2Input = paramEditText2;
    this.cardNumber3Input = paramEditText3;
    this.cardNumber4Input = paramEditText4;
    this.cardTypeImage = paramImageView2;
    this.cvvErrorImage = paramImageView3;
    this.rootLayout = paramConstraintLayout;
    this.coordinatorRoot = paramCoordinatorLayout;
    this.cvvInput = paramEditText5;
    this.cvvSectionLabel = paramTextView1;
    this.dueMonthInput = paramEditText6;
    this.dueYearInput = paramEditText7;
    this.cardHolderInput = paramEditText8;
    this.expiryErrorImage = paramImageView4;
    this.finishPaymentButton = paramButton;
    this.focusDummyLayout = paramRelativeLayout;
    this.cardHolderErrorImage = paramImageView5;
    this.kycDescription = paramHyperlinkTextView;
    this.backButton = paramView1;
    this.paymentDescription = paramTextView2;
    this.paymentError = paramTextView3;
    this.skipButton = paramView2;
    this.paymentTitle = paramTextView4;
    this.progressBar = paramView3;
  }

  /**
   * Reset hook that each subclass must implement; CardPaymentBinding's version does nothing.
   */
  public abstract void onPaymentReset();
}
