/*
 * Reads two vertical spacing sizes from dimension resources once, at construction. It also maps a
 * messaging item to a numeric view type.
 */
package app.messaging;

import android.content.res.Resources;

import com.galmetia.goshare.R;

public final class ItemSpacing {

    public final int defaultSpacing;
    public final int groupSpacing;

    public ItemSpacing(Resources resources) {
        // getDimensionPixelSize rounds the dimension to whole pixels and gives at least one pixel
        // for any non-zero size.
        defaultSpacing = resources.getDimensionPixelSize(R.dimen.zui_cell_vertical_spacing_default);
        groupSpacing = resources.getDimensionPixelSize(R.dimen.zui_cell_vertical_spacing_group);
    }

    // Maps an item to its type code: 2 for system messages, 1 for queries and options responses, 3 for anything else.
    public static int resolveViewType(zendesk.classic.messaging.MessagingItem item) {
        if (item instanceof zendesk.classic.messaging.MessagingItem.SystemMessage) {
            return 2;
        } else {
            // The SystemMessage check runs first, so it decides the type before the Query and
            // OptionsResponse checks.
            boolean isLocalMessage = item instanceof zendesk.classic.messaging.MessagingItem.Query
                    || item instanceof zendesk.classic.messaging.MessagingItem.OptionsResponse;
            return isLocalMessage ? 1 : 3;
        }
    }
}
