/*
 * Holds final references to the purchase button, four text views and banner image of a pass plan
 * card, each assigned once by the constructor; the base tracks zero observable fields and
 * subclasses supply the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class PassPlanBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatButton mBtnPurchase;
    @NonNull
    public final AppCompatTextView mDescription;
    @NonNull
    public final AppCompatTextView mInfo;
    @NonNull
    public final AppCompatTextView mPrice;
    @NonNull
    public final AppCompatTextView mTitle;
    @NonNull
    public final AppCompatImageView mBanner;

    /**
     * Order is button, description, info, price, title, banner; the four texts share one type, so
     * passing them in the wrong order still compiles.
     */
    public PassPlanBinding(Object _bindingComponent, View _root, AppCompatButton btnPurchase, AppCompatTextView description, AppCompatTextView info, AppCompatTextView price, AppCompatTextView title, AppCompatImageView banner) {
        super(_bindingComponent, _root, 0);
        this.mBtnPurchase = btnPurchase;
        this.mDescription = description;
        this.mInfo = info;
        this.mPrice = price;
        this.mTitle = title;
        this.mBanner = banner;
    }
}
