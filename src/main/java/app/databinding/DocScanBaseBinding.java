package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewDataBinding;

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

    public DocScanBaseBinding(Object _bindingComponent, View _root, CheckBox checkBox, ImageButton closeButton, ConstraintLayout rootLayout, PreviewView previewView, AppCompatTextView hintView, CardScanHoleView scanHoleView, View overlayView) {
        super(0, _root, _bindingComponent);
        this.checkBox = checkBox;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.previewView = previewView;
        this.hintView = hintView;
        this.scanHoleView = scanHoleView;
        this.overlayView = overlayView;
    }
}
