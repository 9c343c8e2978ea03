/*
 * Declares the view fields and the view model slot for coupon screen bindings, each view filled
 * once in the constructor from views the subclass resolves. The views are final and public, so
 * callers reach them directly. viewModel is a plain mutable field that setViewModel in the
 * subclass writes and the click handler reads.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import app.coupon.CouponFragment;

public abstract class CouponBinding extends ViewDataBinding {

    public CouponBinding(Object _bindingComponent, View _root, Button applyButton, CoordinatorLayout couponAppBar,
                            RecyclerView couponRecyclerView, EditText couponEditText, ImageView errorIcon, TextView errorMessage,
                            ConstraintLayout contentLayout, ConstraintLayout noCouponLayout, SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView promotionHistoryText) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, so onFieldChange
        // in the subclass has nothing to handle.
        super(_bindingComponent, _root, 0);

        this.applyButton = applyButton;
        this.couponAppBar = couponAppBar;
        this.couponRecyclerView = couponRecyclerView;
        this.couponEditText = couponEditText;
        this.errorIcon = errorIcon;
        this.errorMessage = errorMessage;
        this.noCouponLayout = noCouponLayout;
        this.contentLayout = contentLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.promotionHistoryText = promotionHistoryText;
    }

    /**
     * Not final, because setViewModel may replace it at any time. It is null before the first
     * call.
     */
    public CouponFragment viewModel;
    public final Button applyButton;
    public final CoordinatorLayout couponAppBar;
    public final RecyclerView couponRecyclerView;
    public final EditText couponEditText;
    public final ImageView errorIcon;
    public final TextView errorMessage;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout noCouponLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppCompatTextView promotionHistoryText;
    
    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setViewModel(CouponFragment viewModel);
}
