/*
 * Abstract binding that stores six view references, one ConstraintLayout, three Buttons and two
 * TextViews, set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class NotifyEmailBindingBase extends ViewDataBinding {

  public final ConstraintLayout contentLayout;
  public final Button editEmailButton;
  public final Button nextButton;
  /**
   * NotifyEmailBinding2 fills this from slot 9, the next_btn_hint view.
   */
  public final TextView button2;
  public final TextView titleDecText;
  /**
   * NotifyEmailBinding2 fills this from slot 7, the resend_btn view.
   */
  public final Button nextButtonLabel;

  public NotifyEmailBindingBase(final Object _bindingComponent, final View _root, final ConstraintLayout contentLayout, final Button editEmailButton, final Button nextButton, final TextView button2, final TextView titleDecText, final Button nextButtonLabel) {
    // No observable local fields, hence the 0.
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.editEmailButton = editEmailButton;
    this.nextButton = nextButton;
    this.button2 = button2;
    this.titleDecText = titleDecText;
    this.nextButtonLabel = nextButtonLabel;
  }

}
