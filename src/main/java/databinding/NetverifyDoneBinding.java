/*
 * Binding base for a layout with no kept views; inflate builds it with the default binding
 * component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.galmetia.goshare.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps no view fields; only view and o reach the superclass.
 */
public abstract class NetverifyDoneBinding extends ViewDataBinding
{
    public static final int NO_OP_FLAG = 0;
    
    public NetverifyDoneBinding(final Object o, final View view) {
        // Local field count 0: nothing is observed.
        super(o, view, 0);
    }

    public static NetverifyDoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generated subclass comes back cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_done, parent, attachToParent, null);
    }
}
