/*
 * Declares the views of the scan preparation screen: a scan button, a prompt layout, a progress
 * layout, a hint and a title. Each is set once in the constructor, and a static inflate shortcut
 * for the layout is provided.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.galmetia.goshare.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PrepareScanBaseBinding extends ViewDataBinding {

    public static final int sDefaultValue = 0;

    @NonNull
    public final Button scanButton;
    @NonNull
    public final ConstraintLayout promptLayout;
    @NonNull
    public final ConstraintLayout progressLayout;
    @NonNull
    public final TextView scanHintView;
    @NonNull
    public final TextView titleView;

    public PrepareScanBaseBinding(Object _bindingComponent, View _root, Button scanButton, ConstraintLayout promptLayout, ConstraintLayout progressLayout, TextView scanHintView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.scanButton = scanButton;
        this.promptLayout = promptLayout;
        this.progressLayout = progressLayout;
        this.scanHintView = scanHintView;
        this.titleView = titleView;
    }

    /**
     * Inflates fragment_verify_prepare through DataBindingUtil with no binding component and casts
     * the result to this type. It throws ClassCastException if that layout maps to a binding of
     * another class.
     */
    public static PrepareScanBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_prepare, parent, attachToParent, null);
    }
}
