/*
 * Holds thirteen views of a form as final fields: a close button, a confirm button, a check box,
 * two ConstraintLayouts and seven AppCompatTextViews. Subclasses supply the views through the
 * single constructor, which registers no observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ReceiptFormBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageButton closeButton;

    public final AppCompatButton confirmButton;

    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView amountText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView noteText;
    public final AppCompatTextView footerText;

    /**
     * Seven parameters share the AppCompatTextView type, so passing two of them in the wrong order
     * compiles and silently binds the wrong text view.
     */
    public ReceiptFormBindingBase(Object _bindingComponent, View _root, AppCompatImageButton closeButton,
                                  AppCompatButton confirmButton, AppCompatCheckBox checkBox, ConstraintLayout topLayout,
                                  ConstraintLayout bottomLayout, AppCompatTextView titleText, AppCompatTextView descriptionText,
                                  AppCompatTextView priceText, AppCompatTextView amountText, AppCompatTextView dateText,
                                  AppCompatTextView timeText, AppCompatTextView noteText, AppCompatTextView footerText) {
        // Zero observable fields, so ViewDataBinding tracks no field changes for this binding.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.checkBox = checkBox;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.noteText = noteText;
        this.footerText = footerText;
    }

}
