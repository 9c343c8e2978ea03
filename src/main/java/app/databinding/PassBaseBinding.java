/*
 * Holds the views of the pass screen: three buttons, a coordinator root, a swipe-refresh layout, a
 * content layout, the pass state card, state detail, plan and benefit views, and title and
 * subtitle texts. Every reference is final and assigned once in the constructor. The zero passed
 * to the superclass means no observable fields are tracked, so nothing here changes these views on
 * its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;

import com.galmetia.goshare.ui.base.custom.OnlyVerticalSwipeRefreshLayout;
import com.galmetia.goshare.ui.user.pass.PassBenefitView;
import com.galmetia.goshare.ui.user.pass.PassPlanView;
import com.galmetia.goshare.ui.user.pass.PassStateCard;
import com.galmetia.goshare.ui.user.pass.PassStateDetailView;

public abstract class PassBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatButton thirdButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final PassBenefitView benefitView;
    @NonNull
    public final PassStateDetailView stateDetailView;
    @NonNull
    public final PassStateCard stateCard;
    @NonNull
    public final PassPlanView planView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final OnlyVerticalSwipeRefreshLayout refreshLayout;
    /**
     * Written with the fully qualified name, but this is the same AppCompatTextView class imported
     * above, as is subtitleView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;

    /**
     * Subclasses pass views in exactly this parameter order. Among the fourteen arguments, three
     * are AppCompatButton and two are AppCompatTextView, so swapping two arguments of the same
     * type would still compile but wire the wrong view to a field.
     */
    public PassBaseBinding(Object _bindingComponent, View _root, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton, CoordinatorLayout coordinatorLayout, PassBenefitView benefitView, PassStateDetailView stateDetailView, PassStateCard stateCard, PassPlanView planView, ConstraintLayout contentLayout, OnlyVerticalSwipeRefreshLayout refreshLayout, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.coordinatorLayout = coordinatorLayout;
        this.benefitView = benefitView;
        this.stateDetailView = stateDetailView;
        this.stateCard = stateCard;
        this.planView = planView;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
