/*
 * Abstract binding for the payment detail layout, exposing 26 of its views as public final fields
 * for callers to read and change. The constructor stores each view it is given, by position, into
 * the field of the same name. PaymentSettingsBindingImpl fills these by casting slots of its
 * mapped array, so both parameter lists must keep the same order. The two static inflate methods
 * create the binding from R.layout.payment_detail_fragment through DataBindingUtil, which returns
 * the binding the library generated for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.galmetia.goshare.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.galmetia.goshare.ui.user.reward.GoRewardsCard;

public abstract class PaymentSettingsBinding extends ViewDataBinding {
    /**
     * Set to 0 once, in the static initializer below.
     */
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout autoDeductionContainer;
    public final GoRewardsCard goRewardsCard;
    public final TextView cardListCardLastFour;
    public final LinearLayoutCompat cardListCardMask;
    public final ImageView cardListCardType;
    public final ConstraintLayout cardListContainer;
    public final ImageView cardZoneCardImage;
    public final TextView cardZoneCardLastFour;
    public final ImageView cardZoneCardType;
    /**
     * Filled from slot 1 of the implementation's array, the one view slot besides the root that
     * has no id entry in its map.
     */
    public final ConstraintLayout cardZoneLayout;
    public final ConstraintLayout corporatePlanLayout;
    public final TextView corporatePlanTitle;
    public final ImageView creditCardCheckImg;
    public final ConstraintLayout easywalletPlanLayout;
    public final ImageView iconImg;
    public final ConstraintLayout invoiceSettingsLayout;
    public final TextView invoiceTitle;
    public final ImageView linepayCheckImg;
    public final TextView linepayTopTitle;
    public final TextView paymentDetailSubtitle;
    public final LinearLayoutCompat paymentMethodContainer;
    public final ConstraintLayout progressLayout;
    public final ConstraintLayout radioCreditCardLayout;
    public final ConstraintLayout radioLinepayLayout;
    public final SwitchCompat switchRewardsDeduction;
    public final ImageView warningCreditCard;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Callers such as PaymentSettingsBindingImpl pass views in exactly this order. Swapping two
     * views of the same type, say two ConstraintLayouts, still compiles but binds the wrong view
     * to each field.
     */
    public PaymentSettingsBinding(
            final Object dataBindingComponent,
            final View root,
            final ConstraintLayout autoDeductionContainer,
            final GoRewardsCard goRewardsCard,
            final TextView cardListCardLastFour,
            final LinearLayoutCompat cardListCardMask,
            final ImageView cardListCardType,
            final ConstraintLayout cardListContainer,
            final ImageView cardZoneCardImage,
            final TextView cardZoneCardLastFour,
            final ImageView cardZoneCardType,
            final ConstraintLayout cardZoneLayout,
            final ConstraintLayout corporatePlanLayout,
            final TextView corporatePlanTitle,
            final ImageView creditCardCheckImg,
            final ConstraintLayout easywalletPlanLayout,
            final ImageView iconImg,
            final ConstraintLayout invoiceSettingsLayout,
            final TextView invoiceTitle,
            final ImageView linepayCheckImg,
            final TextView linepayTopTitle,
            final TextView paymentDetailSubtitle,
            final LinearLayoutCompat paymentMethodContainer,
            final ConstraintLayout progressLayout,
            final ConstraintLayout radioCreditCardLayout,
            final ConstraintLayout radioLinepayLayout,
            final SwitchCompat switchRewardsDeduction,
            final ImageView warningCreditCard) {
        // Zero observable fields; the view fields are assigned only after the superclass has
        // stored the root.
        super(dataBindingComponent, root, 0);
        this.autoDeductionContainer = autoDeductionContainer;
        this.goRewardsCard = goRewardsCard;
        this.cardListCardLastFour = cardListCardLastFour;
        this.cardListCardMask = cardListCardMask;
        this.cardListCardType = cardListCardType;
        this.cardListContainer = cardListContainer;
        this.cardZoneCardImage = cardZoneCardImage;
        this.cardZoneCardLastFour = cardZoneCardLastFour;
        this.cardZoneCardType = cardZoneCardType;
        this.cardZoneLayout = cardZoneLayout;
        this.corporatePlanLayout = corporatePlanLayout;
        this.corporatePlanTitle = corporatePlanTitle;
        this.creditCardCheckImg = creditCardCheckImg;
        this.easywalletPlanLayout = easywalletPlanLayout;
        this.iconImg = iconImg;
        this.invoiceSettingsLayout = invoiceSettingsLayout;
        this.invoiceTitle = invoiceTitle;
        this.linepayCheckImg = linepayCheckImg;
        this.linepayTopTitle = linepayTopTitle;
        this.paymentDetailSubtitle = paymentDetailSubtitle;
        this.paymentMethodContainer = paymentMethodContainer;
        this.progressLayout = progressLayout;
        this.radioCreditCardLayout = radioCreditCardLayout;
        this.radioLinepayLayout = radioLinepayLayout;
        this.switchRewardsDeduction = switchRewardsDeduction;
        this.warningCreditCard = warningCreditCard;
    }

    /**
     * Inflates the layout into the given parent, or only against it when attachToParent is false,
     * and returns its binding.
     */
    public static PaymentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The null component makes DataBindingUtil use its default binding component. The generic
        // result is cast to PaymentSettingsBinding, so the layout must be bound by this class or a
        // subclass, or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.payment_detail_fragment, parent, attachToParent, null);
    }

    /** The layout on its own, not yet attached to a parent. */
    public static PaymentSettingsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not generated, so the
        // caller must supply them when adding the view.
        return inflate(inflater, null, false);
    }
}
