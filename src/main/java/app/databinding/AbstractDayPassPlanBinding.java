package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

/**
 * Has no view model field or setter. Its two views are public for direct use.
 */
public abstract class AbstractDayPassPlanBinding extends a5.g_2 {
  public static final int DEFAULT_PAGE_INDEX = 0;

  public final ViewPager planViewPager;

  public final AppCompatTextView overtimeText;

  public AbstractDayPassPlanBinding(Object bindingComponent, View root, ViewPager planViewPager,
      AppCompatTextView overtimeText) {
    super(0, root, bindingComponent);
    this.planViewPager = planViewPager;
    this.overtimeText = overtimeText;
  }
}
