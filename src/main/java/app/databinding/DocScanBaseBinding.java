/*
 * Declares the view references of the document scan layout: a camera preview, a scan-hole view, an
 * overlay, a hint, a close button and a checkbox. All are set once at construction. A static
 * inflate shortcut for the layout is also provided.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.galmetia.goshare.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.galmetia.goshare.garvedor.view.CardScanHoleView;

public abstract class DocScanBaseBinding extends ViewDataBinding {

    public static final int sDefaultValue = 0;

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final AppCompatTextView hintView;
    @NonNull
    public final CardScanHoleView scanHoleView;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order; the
     * overlay view comes last.
     */
    public DocScanBaseBinding(Object _bindingComponent, View _root, CheckBox checkBox, ImageButton closeButton, ConstraintLayout rootLayout, PreviewView previewView, AppCompatTextView hintView, CardScanHoleView scanHoleView, View overlayView) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.previewView = previewView;
        this.hintView = hintView;
        this.scanHoleView = scanHoleView;
        this.overlayView = overlayView;
    }

    /**
     * Returns whatever binding DataBindingUtil creates for fragment_verify_scan_card, with no
     * binding component. The result is cast to this type, so a binding of another class for that
     * layout throws ClassCastException.
     */
    public static DocScanBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_scan_card, parent, attachToParent, null);
    }
}
