/*
 * Holds the views of a reward activation dialog as final fields: close control, activate button,
 * reward image, title, description, learn-more text, a scrolling content area and a progress
 * layout. A viewModel slot is filled through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.RewardViewModel;

public abstract class AbstractRewardActivateBinding extends androidx.databinding.ViewDataBinding {
  public RewardViewModel viewModel;
  /**
   * Typed as a plain View, so any kind of view can act as the close control.
   */
  public final View btnClose;

  public final Button activateButton;

  public final ImageView rewardImage;

  public final ConstraintLayout progressLayout;

  public final ScrollView contentScroll;

  public final TextView learnMoreText;

  public final TextView rewardDescription;

  public final TextView rewardTitle;

  public AbstractRewardActivateBinding(Object bindingComponent, View root, View btnClose,
      Button activateButton, ImageView rewardImage, ConstraintLayout progressLayout,
      ScrollView contentScroll, TextView learnMoreText, TextView rewardDescription,
      TextView rewardTitle) {
    // One local observable field is reserved. The reward binding uses that slot 0 to watch the
    // view model's rewardState live data.
    super(bindingComponent, root, 1);
    this.btnClose = btnClose;
    this.activateButton = activateButton;
    this.rewardImage = rewardImage;
    this.progressLayout = progressLayout;
    this.contentScroll = contentScroll;
    this.learnMoreText = learnMoreText;
    this.rewardDescription = rewardDescription;
    this.rewardTitle = rewardTitle;
  }

  public abstract void setViewModel(RewardViewModel viewModel);
}
