/*
 * Holds a coordinator root, a ViewPager and a page indicator view, each assigned once in the
 * constructor. No observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.ViewDataBinding;

import com.rd.PageIndicatorView;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {

    @NonNull
    public final PageIndicatorView pageIndicatorView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * The order is coordinator, pager, indicator; subclasses must pass views in this order.
     */
    public ViewPagerBaseBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, ViewPager viewPager, PageIndicatorView pageIndicatorView) {
        super(_bindingComponent, _root, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.viewPager = viewPager;
        this.pageIndicatorView = pageIndicatorView;
    }
}
