/*
 * Holds four buttons and their coordinator layout root, each assigned once in the constructor. The
 * zero passed to the superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FourButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Buttons are passed first through fourth and the coordinator last; subclasses must keep this
     * order.
     */
    public FourButtonBaseBinding(Object _bindingComponent, View _root, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, CoordinatorLayout coordinatorLayout) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.coordinatorLayout = coordinatorLayout;
    }
}
