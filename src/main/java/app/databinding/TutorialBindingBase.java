/*
 * Holds the tutorial screen's views as final fields, plus the presenter that TutorialBinding reads
 * when the back button is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.ViewDataBinding;

import com.galmetia.goshare.ui.onboarding.tutorial.TutorialFragment;
import com.rd.PageIndicatorView;

public abstract class TutorialBindingBase extends ViewDataBinding {

    public TutorialFragment presenter;
    public final ViewPager viewPager;
    public final ImageButton backButton;
    public final CoordinatorLayout mainLayout;
    public final Button skipButton;
    public final PageIndicatorView pageIndicator;

    /**
     * TutorialBinding passes slots 1, 0, 3, 5 and 2 in this parameter order, so backButton is slot
     * 1, mainLayout slot 0, pageIndicator slot 3, skipButton slot 5 and viewPager slot 2.
     */
    public TutorialBindingBase(Object bindingComponent, View root, ImageButton backButton,
                               CoordinatorLayout mainLayout, PageIndicatorView pageIndicatorView,
                               Button skipToMapBtn, ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.mainLayout = mainLayout;
        this.pageIndicator = pageIndicatorView;
        this.skipButton = skipToMapBtn;
        this.viewPager = viewPager;
    }

    public abstract void setTutorialPresenter(TutorialFragment presenter);

}
