package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingBase;

/**
 * Holds the day-pass intro screen's only kept view, its list.
 */
public abstract class DayPassIntroBindingBase extends BindingBase
{
  public static final int DEFAULT_ID;

  public final RecyclerView dayPassIntroList;

  static
  {
    DEFAULT_ID = 0;
  }

  public DayPassIntroBindingBase(Object paramObject, View paramView, RecyclerView paramRecyclerView)
  {
    super(0, paramView, paramObject);
    this.dayPassIntroList = paramRecyclerView;
  }
}
