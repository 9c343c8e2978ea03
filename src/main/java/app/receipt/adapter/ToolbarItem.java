package app.receipt.adapter;

import androidx.appcompat.widget.k_2;

/**
 * Holds the value passed in; the field is final and never reassigned.
 */
public final class ToolbarItem {
    public final k_2 toolbar;

    public ToolbarItem(k_2 toolbar) {
        this.toolbar = toolbar;
    }
}
