/*
 * Holds the views of the corporate email screen and a presenter field that EmailBinding fills in
 * through setEmailPresenter. The final view fields are set once, in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import ui.corporate.EnterCorporateEmailFragment;

public abstract class EmailBindingBase extends ViewDataBinding {

    public EnterCorporateEmailFragment presenter;
    public final EditText emailField;
    public final ImageView errorIcon;
    public final TextView errorMessage;
    public final Button submitButton;
    public final CoordinatorLayout rootLayout;

    public EmailBindingBase(Object bindingComponent, View root, CoordinatorLayout rootLayout,
                            EditText enterEmailEditText, ImageView errorIcon,
                            TextView errorMessage, Button submitButton) {
        // The 0 tells ViewDataBinding there are no observed local fields, which matches
        // EmailBinding's onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.emailField = enterEmailEditText;
        this.errorIcon = errorIcon;
        this.errorMessage = errorMessage;
        this.submitButton = submitButton;
    }

    public abstract void setEmailPresenter(EnterCorporateEmailFragment presenter);

}
