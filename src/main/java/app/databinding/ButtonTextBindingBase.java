package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.binding.BaseBinding;

/**
 * Base for a layout with a confirm button and a message text. Both references are fixed at
 * construction.
 */
public abstract class ButtonTextBindingBase extends BaseBinding {

    public static final int NONE;
    public final Button confirmButton;
    public final TextView messageText;

    static {
        NONE = 0;
    }

    public ButtonTextBindingBase(Object bindingComponent, View root, Button confirmButton,
                                 TextView messageText) {
        super(0, root, bindingComponent);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }
}
