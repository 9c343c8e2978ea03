/*
 * Dialog text with no value and no content: every getter returns null whatever activity is passed.
 */
package dialogtext;

import com.galmetia.goshare.ui.MainActivity;

public final class EmptyDialogText extends DialogText<Object> {

    /**
     * Stores null as the value, because no getter reads it.
     */
    public EmptyDialogText() {
        super(null);
    }

    @Override
    public final String getMessage(MainActivity activity) {
        return null;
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
