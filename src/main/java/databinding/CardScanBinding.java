/*
 * Typed binding base for a layout with two buttons, a scan-hole view, an image, a title and an
 * overlay. The static inflate builds it through DataBindingUtil, which creates the generated
 * subclass for that layout and returns it as this type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.galmetia.goshare.R;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.galmetia.goshare.garvedor.view.CardScanHoleView;

/**
 * Holds six views, each final and set once in the constructor.
 */
public abstract class CardScanBinding extends androidx.databinding.ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final CardScanHoleView scanHoleView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleText;
    public final View overlayView;

    /**
     * A compile-time constant 0, inlined wherever it is read.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * firstButton and secondButton share a type. Swapping them in a subclass still compiles and
     * binds the wrong button.
     */
    public CardScanBinding(Object _bindingComponent, View _root, Button firstButton, Button secondButton,
                               CardScanHoleView scanHoleView, AppCompatImageView imageView,
                               AppCompatTextView titleText, View overlayView) {
        // The 0 is the local field count: this binding observes no observable fields or LiveData.
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.scanHoleView = scanHoleView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.overlayView = overlayView;
    }

    public static CardScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null binding component makes DataBindingUtil use its default component; attachToParent
        // has LayoutInflater's meaning.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_picture_confirm, parent, attachToParent, null);
    }
}
