/*
 * Declares a binding for a detail card with seven text and image views, all passed in by a
 * subclass and kept as final fields. The static inflate() builds the view from the pass_state_card
 * layout and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.galmetia.goshare.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class DetailItemBinding extends androidx.databinding.ViewDataBinding  {
  public DetailItemBinding(Object component, View root
        ,AppCompatTextView bindingTitleText, AppCompatTextView bindingSubtitleText, AppCompatImageView bindingIconImage, AppCompatTextView bindingMessageText, AppCompatTextView bindingDetailText, AppCompatTextView bindingValueText, AppCompatTextView bindingActionText) {
    super(component, root, 0);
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

  /**
   * DataBindingUtil.inflate picks its result type by inference, so the binding registered for
   * pass_state_card must be a DetailItemBinding or the return fails with a ClassCastException.
   * With attachToParent true, the new view is added to parent.
   */
  public static DetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.pass_state_card, parent, attachToParent, null);
  }
}
