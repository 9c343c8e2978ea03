/*
 * Declares the view references for a form layout with two text inputs, icons, labels, a footer and
 * a submit button, plus a viewModel slot typed as InvoiceSettingsFragment. Subclasses locate the
 * views and pass them in. They also implement setViewModel, the one abstract method, so how a new
 * value is stored and shown is left to them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.invoice.InvoiceSettingsFragment;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding
{
    public final TextView firstLabel;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    public final TextView hintText;
    public final ImageView iconView;
    public final EditText inputEditText;
    public final CoordinatorLayout rootLayout;
    public final ImageView secondIconView;
    public final EditText secondInputEditText;
    public final TextView subtitleText;
    public final Button submitButton;
    public final TextView titleText;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public InvoiceSettingsFragment viewModel;
    
    public FormBindingBase(final Object o, final View view, final CoordinatorLayout rootLayout, final ImageView iconView, final TextView titleText, final EditText inputEditText, final ImageView secondIconView, final TextView subtitleText, final TextView firstLabel, final EditText secondInputEditText, final TextView hintText, final ConstraintLayout footerLayout, final TextView footerText, final Button submitButton) {
        // Local field count 0: the base tracks no observable fields, so changes to viewModel do
        // not start rebinds through field observation.
        super(o, view, 0);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.inputEditText = inputEditText;
        this.secondIconView = secondIconView;
        this.subtitleText = subtitleText;
        this.firstLabel = firstLabel;
        this.secondInputEditText = secondInputEditText;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.submitButton = submitButton;
    }
    
    public abstract void setViewModel(final InvoiceSettingsFragment p0);
}
