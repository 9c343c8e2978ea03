/*
 * Abstract binding for a screen with a SwipeRefreshLayout around a RecyclerView, filter controls,
 * an empty-state layout and a progress layout. It keeps final view references passed in by a
 * subclass and declares onRefresh for the subclass to implement. The constructor only stores
 * references, so a null slot from view mapping stays null here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MissionListBindingBase extends ViewDataBinding {

  /**
   * Receives slot 0 of the mapped array, the layout root.
   */
  public final CoordinatorLayout rootLayout;
  public final ConstraintLayout mainLayout;
  public final TextView filterName;
  public final ImageView filterImg;
  public final RecyclerView missionRecyclerview;
  public final ConstraintLayout noMissionLayout;
  public final TextView noMissionText;
  public final ConstraintLayout progressLayout;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final ConstraintLayout filterLayout;
  public final AppCompatTextView tvAdditionalMsg;

  public MissionListBindingBase(final Object _bindingComponent, final View _root, final CoordinatorLayout rootLayout, final ConstraintLayout mainLayout, final TextView filterName, final ImageView filterImg, final RecyclerView missionRecyclerview, final ConstraintLayout noMissionLayout, final TextView noMissionText, final ConstraintLayout progressLayout, final SwipeRefreshLayout swipeRefreshLayout, final ConstraintLayout filterLayout, final AppCompatTextView tvAdditionalMsg) {
    // The 0 means there are no observable local fields to register.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.mainLayout = mainLayout;
    this.filterName = filterName;
    this.filterImg = filterImg;
    this.missionRecyclerview = missionRecyclerview;
    this.noMissionLayout = noMissionLayout;
    this.noMissionText = noMissionText;
    this.progressLayout = progressLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.filterLayout = filterLayout;
    this.tvAdditionalMsg = tvAdditionalMsg;
  }

  /**
   * MissionListBinding implements this with an empty body, so a call there changes nothing.
   */
  public abstract void onRefresh();
}
