/*
 * Keeps final references to five TextViews of one layout on top of ViewDataBinding;
 * PiggyAfterBinding supplies them through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PiggyAfterBindingBase extends ViewDataBinding
{
    /**
     * Public zero constant, equal to the local field count given to the base constructor.
     */
    public static final int NO_OP_FLAG = 0;
    public final TextView codeText;
    public final TextView descriptionText;
    public final TextView expireText;
    public final TextView learnMoreText;
    public final TextView redeemValueText;
    
    public PiggyAfterBindingBase(final Object o, final View view, final TextView descriptionText, final TextView learnMoreText, final TextView codeText, final TextView expireText, final TextView redeemValueText) {
        // With 0 local fields, ViewDataBinding tracks no observables.
        super(o, view, 0);
        this.descriptionText = descriptionText;
        this.learnMoreText = learnMoreText;
        this.codeText = codeText;
        this.expireText = expireText;
        this.redeemValueText = redeemValueText;
    }
}
