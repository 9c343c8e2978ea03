package app.messaging;

public final class TextMessageItem extends MessageItem {
    public final String body;

    public TextMessageItem(
            String messageId,
            ViewState viewState,
            zendesk.classic.messaging.ui.c_2.a_2 callback,
            String body
    ) {
        super(messageId, viewState, callback);
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean bool = true;
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so other item types never compare equal. It then defers to
        // MessageItem.equals before comparing bodies, and two null bodies count as equal.
        if (obj != null && TextMessageItem.class == obj.getClass()) {
            if (!super.equals(obj)) {
                return false;
            }
            String str = ((TextMessageItem) obj).body;
            String str2 = this.body;
            if (str2 != null) {
                bool = str2.equals(str);
            } else if (str != null) {
                bool = false;
            }
            return bool;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the superclass hash and the body hash (0 for null) with factor 31, matching the
        // fields equals compares.
        int hashCode = super.hashCode() * 31;
        String str = this.body;
        return hashCode + (str != null ? str.hashCode() : 0);
    }
}
