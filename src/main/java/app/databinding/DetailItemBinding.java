package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Field holder for a detail row: seven text and icon views, with no view model.
 */
public abstract class DetailItemBinding extends a5.g_2  {
  public DetailItemBinding(Object component, View root
        ,AppCompatTextView bindingTitleText, AppCompatTextView bindingSubtitleText, AppCompatImageView bindingIconImage, AppCompatTextView bindingMessageText, AppCompatTextView bindingDetailText, AppCompatTextView bindingValueText, AppCompatTextView bindingActionText) {
    super(0, root, component);
    this.titleText = bindingTitleText;
    this.subtitleText = bindingSubtitleText;
    this.iconImage = bindingIconImage;
    this.messageText = bindingMessageText;
    this.detailText = bindingDetailText;
    this.valueText = bindingValueText;
    this.actionText = bindingActionText;
  }

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView messageText;

  public final AppCompatTextView detailText;

  public final AppCompatTextView valueText;

  public final AppCompatTextView actionText;
  public static final int defaultState = 0;

}
