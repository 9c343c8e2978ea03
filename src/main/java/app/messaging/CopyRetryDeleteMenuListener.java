package app.messaging;

/**
 * Menu item listener for the copy, retry and delete popup; holds the cell callback.
 */
public final class CopyRetryDeleteMenuListener implements androidx.appcompat.widget.u0_2.a_2 {
    public final MessageCellCallback callback;

    public CopyRetryDeleteMenuListener(MessageCellCallback messageCellCallback, String messageId) {
        this.callback = messageCellCallback;
    }
}
