/*
 * Declares the binding for the name-editing step. It holds seven views passed in by a subclass,
 * plus a public EditNameFragment reference that a subclass sets through setViewModel. The views
 * are final, so each binding instance stays tied to one inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.onboarding.editname.EditNameFragment;

public abstract class EditNameBinding extends androidx.databinding.ViewDataBinding  {
  public EditNameBinding(Object component, View root
        ,CoordinatorLayout bindingRootLayout, EditText bindingNameEditText, TextView bindingTitleText, ImageView bindingErrorIcon, TextView bindingErrorMessage, ConstraintLayout bindingContentLayout, Button bindingSaveButton) {
    super(component, root, 0);
    this.rootLayout = bindingRootLayout;
    this.nameEditText = bindingNameEditText;
    this.titleText = bindingTitleText;
    this.errorIcon = bindingErrorIcon;
    this.errorMessage = bindingErrorMessage;
    this.contentLayout = bindingContentLayout;
    this.saveButton = bindingSaveButton;
  }
  public abstract void setViewModel(EditNameFragment viewModel);

  /**
   * Public and writable directly, but writing it without setViewModel skips the dirty mark and the
   * property-change notice that EditNameBindingImpl sends.
   */
  public EditNameFragment viewModel;

  public final CoordinatorLayout rootLayout;

  public final EditText nameEditText;

  public final TextView titleText;

  public final ImageView errorIcon;

  public final TextView errorMessage;

  public final ConstraintLayout contentLayout;

  public final Button saveButton;

}
