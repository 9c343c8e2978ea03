/*
 * Abstract binding that keeps final references to a content layout, two buttons and two text
 * views, all supplied by a subclass constructor. It also has a public, mutable viewModel of
 * fragment type, which subclasses handle through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import ui.corporate.CheckCorporateEmailFragment;

public abstract class ContentBindingBase extends ViewDataBinding {

  /**
   * Not final and not set by the constructor, so it stays null until something assigns it.
   */
  public CheckCorporateEmailFragment viewModel;
  public final ConstraintLayout contentLayout;
  public final Button primaryButton;
  public final TextView titleText;
  public final TextView messageText;
  public final Button secondaryButton;

  public ContentBindingBase(final Object _bindingComponent, final View _root, final ConstraintLayout contentLayout, final Button primaryButton, final TextView titleText, final TextView messageText, final Button secondaryButton) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setViewModel(final CheckCorporateEmailFragment viewModel);
}
