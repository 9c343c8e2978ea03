/*
 * Keeps final references to a list layout's close button, divider, footer, RecyclerView and title
 * for FilterListBinding, which locates them through mapBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class FilterListBindingBase extends ViewDataBinding
{
    public final ImageButton closeButton;
    public final View divider;
    public final View footer;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    
    public FilterListBindingBase(final Object o, final View view, final ImageButton closeButton, final View divider, final View footer, final RecyclerView recyclerView, final TextView titleText) {
        // Passing 0 local fields tells ViewDataBinding there is nothing to observe, which matches
        // onFieldChange returning false in the subclass.
        super(o, view, 0);
        this.closeButton = closeButton;
        this.divider = divider;
        this.footer = footer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
