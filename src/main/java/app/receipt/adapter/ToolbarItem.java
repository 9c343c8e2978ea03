/*
 * Wraps a pair of two strings as a toolbar list entry.
 */
package app.receipt.adapter;

import androidx.core.util.Pair;

public final class ToolbarItem {
    public final Pair<String, String> toolbar;

    public ToolbarItem(Pair<String, String> toolbar) {
        this.toolbar = toolbar;
    }
}
