/*
 * Abstract binding for a card summary layout that exposes twelve of its views as public final
 * fields, which callers read and change directly. The constructor takes the views by position and
 * stores each one in the field of the same name. CardSummaryBindingImpl fills them by casting
 * slots of its mapped view array, so the parameter order here must match that call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CardSummaryBinding extends ViewDataBinding {
    /**
     * Set to 0 once, in the static initializer below.
     */
    public static final int DEFAULT_VALUE;
    public final ImageView arrowImg;
    public final LinearLayoutCompat bottomAdditionalLayout;
    public final TextView cardDetail;
    public final ConstraintLayout cardHeader;
    public final TextView cardHighlightText;
    public final TextView cardLabel;
    public final CardView cardView;
    public final TextView cardSubdetail;
    public final TextView cardSubtitle;
    public final TextView cardTitle;
    public final ImageView errorImg;
    public final ConstraintLayout summaryLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public CardSummaryBinding(
            final Object dataBindingComponent,
            final View root,
            final ImageView arrowImg,
            final LinearLayoutCompat bottomAdditionalLayout,
            final TextView cardDetail,
            final ConstraintLayout cardHeader,
            final TextView cardHighlightText,
            final TextView cardLabel,
            final CardView cardView,
            final TextView cardSubdetail,
            final TextView cardSubtitle,
            final TextView cardTitle,
            final ImageView errorImg,
            final ConstraintLayout summaryLayout) {
        // Passes 0 observable fields, so no field listeners are created; the view fields are
        // assigned only after this call returns.
        super(dataBindingComponent, root, 0);
        this.arrowImg = arrowImg;
        this.bottomAdditionalLayout = bottomAdditionalLayout;
        this.cardDetail = cardDetail;
        this.cardHeader = cardHeader;
        this.cardHighlightText = cardHighlightText;
        this.cardLabel = cardLabel;
        this.cardView = cardView;
        this.cardSubdetail = cardSubdetail;
        this.cardSubtitle = cardSubtitle;
        this.cardTitle = cardTitle;
        this.errorImg = errorImg;
        this.summaryLayout = summaryLayout;
    }
}
