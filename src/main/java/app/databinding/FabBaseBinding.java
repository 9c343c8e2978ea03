/*
 * Holds the views of a layout with a floating action button, a constraint layout, a card, an
 * action button, and title, subtitle and footer texts. Each is assigned once in the constructor,
 * and no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView footerView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ConstraintLayout layout;

    /**
     * The floating button, layout and card come before the texts and button. This parameter order,
     * not the field order, is what subclasses must follow.
     */
    public FabBaseBinding(Object _bindingComponent, View _root, FloatingActionButton fab, ConstraintLayout layout, CardView cardView, TextView titleView, Button actionButton, TextView subtitleView, TextView footerView) {
        super(_bindingComponent, _root, 0);
        this.fab = fab;
        this.layout = layout;
        this.cardView = cardView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
