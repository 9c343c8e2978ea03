/*
 * Holds the views of an email entry screen as final fields that the constructor assigns once: root
 * layout, input field, error icon and message, and submit button. A mutable viewModel slot sits
 * beside them, and subclasses fill it through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.onboarding.editname.EditEmailFragment;

public abstract class AbstractEmailEntryBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Left untouched by the constructor, so it stays null until setViewModel assigns it.
   */
  public EditEmailFragment viewModel;
  public final CoordinatorLayout rootLayout;

  public final EditText emailEditText;

  public final ImageView errorIcon;

  public final TextView errorMessage;

  public final Button submitButton;

  public AbstractEmailEntryBinding(Object bindingComponent, View root,
      CoordinatorLayout rootLayout, EditText emailEditText, ImageView errorIcon, TextView errorMessage,
      Button submitButton) {
    // Zero local observable fields are declared.
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.emailEditText = emailEditText;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(EditEmailFragment viewModel);
}
