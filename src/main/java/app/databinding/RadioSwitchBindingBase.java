/*
 * Keeps final references to a layout with a back button, a DebouncedRadioGroup of two radio
 * options and a CustomSwitchCompat. A subclass finds these views in the view tree and hands them
 * to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;

import com.galmetia.goshare.ui.base.custom.CustomSwitchCompat;
import com.galmetia.goshare.ui.base.custom.DebouncedRadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioSwitchBindingBase extends ViewDataBinding
{
    public final ImageButton backButton;
    public final RadioButton optionOneRadio;
    public final RadioButton optionTwoRadio;
    public final DebouncedRadioGroup radioGroup;
    public final CustomSwitchCompat switchCompat;
    
    public RadioSwitchBindingBase(final Object o, final View view, final ImageButton backButton, final RadioButton optionOneRadio, final RadioButton optionTwoRadio, final CustomSwitchCompat switchCompat, final DebouncedRadioGroup radioGroup) {
        // Local field count 0, so no field observers are created for this binding.
        super(o, view, 0);
        this.backButton = backButton;
        this.optionOneRadio = optionOneRadio;
        this.optionTwoRadio = optionTwoRadio;
        this.switchCompat = switchCompat;
        this.radioGroup = radioGroup;
    }
}
