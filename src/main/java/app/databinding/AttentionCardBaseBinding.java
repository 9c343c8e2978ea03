/*
 * Holds the views of an attention card: the card itself, a rounded image, a title and a subtitle.
 * Each is assigned once in the constructor. No observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

import com.galmetia.goshare.ui.base.custom.RoundedImageView;

public abstract class AttentionCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RoundedImageView attentionImage;

    /**
     * The arguments run card, image, subtitle, title, which is not the field order. Subclasses
     * must follow this parameter order, as AttentionCardBinding does by passing its subtitle slot
     * 3 before its title slot 2.
     */
    public AttentionCardBaseBinding(Object _bindingComponent, View _root, CardView cardView, RoundedImageView attentionImage, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.attentionImage = attentionImage;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
