/*
 * Typed binding base for a layout with a confirm button and a message text, built through
 * DataBindingUtil by the static inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.galmetia.goshare.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with a confirm button and a message text. Both references are fixed at
 * construction.
 */
public abstract class FragmentVerifyDocCheckBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than inline, so NONE is not a compile-time constant and
     * is read at run time.
     */
    public static final int NONE;
    public final Button confirmButton;
    public final TextView messageText;

    static {
        NONE = 0;
    }

    public FragmentVerifyDocCheckBinding(Object bindingComponent, View root, Button confirmButton,
                                 TextView messageText) {
        // Local field count 0: no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    public static FragmentVerifyDocCheckBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null component selects DataBindingUtil's default binding component.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_doc_check, parent, attachToParent, null);
    }
}
