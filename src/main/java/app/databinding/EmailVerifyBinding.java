/*
 * Holds the email verification screen's root layout, email input, error icon and message,
 * send-code button and event title, each assigned once in the constructor from views the subclass
 * resolves. The fields are final and public, and no variable or view model is declared, so callers
 * work with the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EmailVerifyBinding extends ViewDataBinding {

    public EmailVerifyBinding(Object _bindingComponent, View _root, CoordinatorLayout rootLayout,
                                 EditText emailEditText, AppCompatImageView errorIcon, TextView errorMessage,
                                 Button sendCodeButton, TextView eventTitleText) {
        // No local fields are observed.
        super(_bindingComponent, _root, 0);

        this.rootLayout = rootLayout;
        this.emailEditText = emailEditText;
        this.errorIcon = errorIcon;
        this.errorMessage = errorMessage;
        this.sendCodeButton = sendCodeButton;
        this.eventTitleText = eventTitleText;
    }

    public final CoordinatorLayout rootLayout;
    public final EditText emailEditText;
    public final AppCompatImageView errorIcon;
    public final TextView errorMessage;
    public final Button sendCodeButton;
    public final TextView eventTitleText;

}
