/*
 * Holds final references to fifteen views of an information card, covering its card container,
 * three section layouts, several text views, two buttons, a check box, an icon and a divider. Each
 * is assigned once by the constructor and typed as its concrete widget class, so callers need no
 * casts. The class is abstract, so a subclass supplies the binding methods, and the base is told
 * to track zero observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract, so only a subclass that implements executeBindings and the other binding methods can
 * be created.
 */
public abstract class InfoCardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final Button mButton;
    @NonNull
    public final AppCompatButton mDetailButton;
    @NonNull
    public final AppCompatCheckBox mCheckBox;
    @NonNull
    public final ConstraintLayout mHeaderLayout;
    @NonNull
    public final ConstraintLayout mBodyLayout;
    @NonNull
    public final ConstraintLayout mFooterLayout;
    @NonNull
    public final AppCompatImageView mIcon;
    @NonNull
    public final CardView mCard;
    /**
     * mTitleView is a plain TextView while mInfoTitle is an AppCompatTextView; they are separate
     * references, each set from its own constructor argument.
     */
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final TextView mSubtitleView;
    @NonNull
    public final AppCompatTextView mDetailView;
    @NonNull
    public final AppCompatTextView mInfoTitle;
    @NonNull
    public final AppCompatTextView mInfoSubtitle;
    @NonNull
    public final AppCompatTextView mInfoDetail;
    @NonNull
    public final View mDivider;

    public InfoCardBinding(Object _bindingComponent, View _root, Button button, AppCompatButton detailButton, AppCompatCheckBox checkBox, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout, AppCompatImageView icon, CardView card, TextView titleView, TextView subtitleView, AppCompatTextView detailView, AppCompatTextView infoTitle, AppCompatTextView infoSubtitle, AppCompatTextView infoDetail, View divider) {
        // The zero tells the data binding base that no observable fields are tracked, so no field
        // change triggers a rebind on its own.
        super(_bindingComponent, _root, 0);
        this.mButton = button;
        this.mDetailButton = detailButton;
        this.mCheckBox = checkBox;
        this.mHeaderLayout = headerLayout;
        this.mBodyLayout = bodyLayout;
        this.mFooterLayout = footerLayout;
        this.mIcon = icon;
        this.mCard = card;
        this.mTitleView = titleView;
        this.mSubtitleView = subtitleView;
        this.mDetailView = detailView;
        this.mInfoTitle = infoTitle;
        this.mInfoSubtitle = infoSubtitle;
        this.mInfoDetail = infoDetail;
        this.mDivider = divider;
    }
}
