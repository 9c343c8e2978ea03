/*
 * Dialog text that carries only a message: the stored string is returned as the message, and the
 * title and both buttons are null.
 */
package dialogtext;

import com.galmetia.goshare.ui.MainActivity;

public final class MessageOnlyText extends DialogText<String> {

    public MessageOnlyText(String message) {
        super(message);
    }

    @Override
    public final String getMessage(MainActivity activity) {
        // Returns exactly what was passed to the constructor, including null.
        return value;
    }

    @Override
    public final String getTitle(MainActivity activity) {
        return null;
    }

    @Override
    public final String getPositiveButtonText(MainActivity activity) {
        return null;
    }

    @Override
    public final String getNegativeButtonText(MainActivity activity) {
        return null;
    }
}
