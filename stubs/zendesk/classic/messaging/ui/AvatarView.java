// Stand-in for zendesk.classic.messaging.ui.AvatarView of the Zendesk classic Messaging SDK (not
// served by any registry): the agent avatar beside the typing indicator.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class AvatarView extends FrameLayout {
    public AvatarView(Context context) {
        super(context);
    }
}
