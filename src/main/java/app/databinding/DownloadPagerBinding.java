/*
 * Declares the binding for a paged download screen. It holds a download button, two container
 * layouts, a page indicator and a ViewPager2, all supplied by a subclass. The 0 passed to the
 * superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

public abstract class DownloadPagerBinding extends androidx.databinding.ViewDataBinding  {
  public DownloadPagerBinding(Object component, View root
        ,AppCompatButton bindingDownloadButton, CoordinatorLayout bindingRootLayout, ConstraintLayout bindingContentLayout, PageIndicatorView bindingPageIndicator, ViewPager2 bindingViewPager) {
    super(component, root, 0);
    this.downloadButton = bindingDownloadButton;
    this.rootLayout = bindingRootLayout;
    this.contentLayout = bindingContentLayout;
    this.pageIndicator = bindingPageIndicator;
    this.viewPager = bindingViewPager;
  }

  public final AppCompatButton downloadButton;

  public final CoordinatorLayout rootLayout;

  public final ConstraintLayout contentLayout;

  /**
   * PageIndicatorView comes from an outside library; it is stored as given and is not linked to
   * viewPager here.
   */
  public final PageIndicatorView pageIndicator;

  public final ViewPager2 viewPager;

}
