/*
 * Keeps final references to a layout's text views, icon and action button on top of
 * ViewDataBinding; a subclass locates the views and passes them to the constructor, which stores
 * them in one step.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBindingBase extends ViewDataBinding
{
    /**
     * Public zero constant, the same value as the local field count passed to the base
     * constructor.
     */
    public static final int NO_OP_FLAG = 0;
    public final Button actionButton;
    public final TextView detailText;
    public final TextView footerText;
    public final ImageView iconView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView subtitleText;
    public final TextView titleText;
    
    public CardDetailBindingBase(final Object o, final View view, final TextView titleText, final ImageView iconView, final TextView subtitleText, final TextView detailText, final TextView footerText, final Button actionButton, final TextView primaryText, final TextView secondaryText) {
        // Zero local fields means the library keeps no field observers for this binding.
        super(o, view, 0);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
