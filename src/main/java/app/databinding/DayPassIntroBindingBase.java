/*
 * Holds the day pass intro list view, set once in the constructor, plus a public constant that the
 * static initializer fixes at zero.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class DayPassIntroBindingBase extends ViewDataBinding
{
  public static final int DEFAULT_ID;

  public final RecyclerView dayPassIntroList;

  static
  {
    DEFAULT_ID = 0;
  }

  public DayPassIntroBindingBase(Object paramObject, View paramView, RecyclerView paramRecyclerView)
  {
    super(paramObject, paramView, 0);
    this.dayPassIntroList = paramRecyclerView;
  }
}
