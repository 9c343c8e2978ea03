/*
 * Exposes a back button, a content layout, a page indicator and a ViewPager as final fields. It
 * declares refreshBindings for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public abstract class OnboardingBindingBase extends androidx.databinding.ViewDataBinding {
    public final ImageButton backButton;
    public final ConstraintLayout contentLayout;
    public final PageIndicatorView pageIndicator;
    public final ViewPager viewPager;

    public OnboardingBindingBase(Object _bindingComponent, View _root, ImageButton backButton, ConstraintLayout contentLayout, PageIndicatorView pageIndicator, ViewPager viewPager) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so field changes
        // never reach this binding.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    public abstract void refreshBindings();
}
