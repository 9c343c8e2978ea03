/*
 * Declares the phone login screen's views: a country spinner, a phone field, an error icon and
 * message, and a next button. It also holds a nullable handler fragment, which subclasses store
 * through setActionHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import app.ui.onboarding.PhoneLoginFragment;

public abstract class PhoneLoginBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView errorMessageView;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final Spinner countrySpinner;
    @NonNull
    public final ImageView errorIcon;

    /**
     * The root coordinator comes first and the next button last; subclasses must pass views in
     * this order.
     */
    public PhoneLoginBaseBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, Spinner countrySpinner, EditText phoneEditText, ImageView errorIcon, TextView errorMessageView, Button nextButton) {
        super(_bindingComponent, _root, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.countrySpinner = countrySpinner;
        this.phoneEditText = phoneEditText;
        this.errorIcon = errorIcon;
        this.errorMessageView = errorMessageView;
        this.nextButton = nextButton;
    }

    /**
     * Starts null and may be set back to null, so readers must check it before use, as
     * PhoneLoginBinding's click path does.
     */
    @Nullable
    public PhoneLoginFragment actionHandler;

    public abstract void setActionHandler(@Nullable PhoneLoginFragment actionHandler);
}
