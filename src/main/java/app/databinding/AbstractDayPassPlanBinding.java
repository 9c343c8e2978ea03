/*
 * Declares the binding holder for the pass_plan_view layout. Its pager and overtime text are final
 * fields that the constructor sets once. inflate hands the layout id to DataBindingUtil, which
 * creates the binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.galmetia.goshare.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

public abstract class AbstractDayPassPlanBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_PAGE_INDEX = 0;

  public final ViewPager planViewPager;

  public final AppCompatTextView overtimeText;

  public AbstractDayPassPlanBinding(Object bindingComponent, View root, ViewPager planViewPager,
      AppCompatTextView overtimeText) {
    // The zero tells the base binding that no local observable fields are tracked.
    super(bindingComponent, root, 0);
    this.planViewPager = planViewPager;
    this.overtimeText = overtimeText;
  }

  public static AbstractDayPassPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes null as the binding component. Parent and attachToParent go straight through to the
    // inflater.
    return DataBindingUtil.inflate(inflater, R.layout.pass_plan_view, parent, attachToParent, null);
  }
}
