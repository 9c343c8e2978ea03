/*
 * Base for dialog content. It holds one value and derives a message, a title and two button texts
 * from an activity; a subclass returns null for any text it does not supply.
 */
package dialogtext;

import com.galmetia.goshare.ui.MainActivity;

public abstract class DialogText<T> {

    public final T value;

    public DialogText(T value) {
        this.value = value;
    }

    public abstract String getMessage(MainActivity activity);

    public abstract String getTitle(MainActivity activity);

    public abstract String getPositiveButtonText(MainActivity activity);

    public abstract String getNegativeButtonText(MainActivity activity);
}
