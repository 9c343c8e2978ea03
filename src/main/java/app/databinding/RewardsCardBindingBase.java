/*
 * Abstract binding storing six card views and a static int constant. The views are a background
 * image, the CardView, two ConstraintLayouts and two text views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RewardsCardBindingBase extends ViewDataBinding {

  /**
   * A blank final, assigned exactly once in the static initializer below, to 0.
   */
  public static final int CARD_TYPE;
  public final ImageView cardBackground;
  public final CardView cardView;
  public final ConstraintLayout activatedLayout;
  public final ConstraintLayout unactivatedLayout;
  public final TextView rewardsExpiredDate;
  public final TextView textMyPoints;

  public RewardsCardBindingBase(final Object _bindingComponent, final View _root, final ImageView cardBackground, final CardView cardView, final ConstraintLayout activatedLayout, final ConstraintLayout unactivatedLayout, final TextView rewardsExpiredDate, final TextView textMyPoints) {
    // The 0 passed up means no observable local fields.
    super(_bindingComponent, _root, 0);
    this.cardBackground = cardBackground;
    this.cardView = cardView;
    this.activatedLayout = activatedLayout;
    this.unactivatedLayout = unactivatedLayout;
    this.rewardsExpiredDate = rewardsExpiredDate;
    this.textMyPoints = textMyPoints;
  }

  static {
    // Runs once when the class is initialized, so every instance and subclass sees the same value.
    CARD_TYPE = 0x0;
  }
}
