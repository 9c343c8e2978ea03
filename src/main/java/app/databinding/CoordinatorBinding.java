/*
 * Holds two layout references for bindings built from different layouts. Its three constructors
 * differ only in parameter order and in whether the container is a CoordinatorLayout or a
 * ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBinding extends androidx.databinding.ViewDataBinding  {
  public CoordinatorBinding(Object component, View root, CoordinatorLayout bindingCoordinatorLayout, CoordinatorLayout bindingContainerLayout) {
    super(component, root, 0);
    this.coordinatorLayout = bindingCoordinatorLayout;
    this.containerLayout = bindingContainerLayout;
  }

  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as ViewGroup so the third constructor can store a ConstraintLayout here as well as a
   * CoordinatorLayout.
   */
  public final ViewGroup containerLayout;


  /**
   * Takes the same arguments as the first constructor in a different order, with root first and
   * the component last.
   */
  public CoordinatorBinding(View root, CoordinatorLayout bindingCoordinatorLayout, CoordinatorLayout bindingContainerLayout,Object component) {
    super(component, root, 0);
    this.coordinatorLayout = bindingCoordinatorLayout;
    this.containerLayout = bindingContainerLayout;
  }


  public CoordinatorBinding(Object component, View root, ConstraintLayout bindingContainerLayout,CoordinatorLayout bindingCoordinatorLayout) {
    super(component, root, 0);
    this.containerLayout = bindingContainerLayout;
    this.coordinatorLayout = bindingCoordinatorLayout;
  }

}
