/*
 * Holds typed references to the main screen's views so callers reach them as final fields instead
 * of looking them up by id. The constructor registers zero observable fields with ViewDataBinding
 * and copies each stored view argument into its field. Which mapped view fills which parameter is
 * decided entirely by the subclass's argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galmetia.goshare.ui.base.custom.RoundedImageButton;

public abstract class MainScreenBindingBase extends androidx.databinding.ViewDataBinding {

    public final FrameLayout adsContainer;

    public final FrameLayout animationContainer;

    public final ImageView animationView;

    public final ImageView animationViewBackground;

    /**
     * Receives the root of the layout; MainScreenBinding clears this view's tag after
     * construction.
     */
    public final CoordinatorLayout rootLayout;

    /**
     * Typed only as View, so callers get just the View API on it; notifyPoint and splashProgress
     * are typed the same way.
     */
    public final View flashScreenView;

    public final FrameLayout fragmentContainer;

    public final ImageButton infoButton;

    public final FrameLayout mapContainer;

    public final ConstraintLayout menuButtonLayout;

    public final FrameLayout menuContainer;

    public final View notifyPoint;

    public final ConstraintLayout progressLayout;

    public final FrameLayout splashContainer;

    public final ImageView splashIcon;

    public final RoundedImageButton userButton;

    /**
     * The splash's hint and progress views (activity_main splash_text_icon and progress_bar), hidden
     * when the splash ends.
     */
    public final ImageView splashHint;

    public final View splashProgress;

    /**
     * Parameters are positional and several share a type (six FrameLayouts and four ImageViews).
     * Two of them swapped in the subclass would still compile and silently bind the wrong view.
     */
    public MainScreenBindingBase(Object _bindingComponent, View _root, FrameLayout adsContainer,
                                 FrameLayout animationContainer, ImageView animationView, ImageView animationViewBackground, CoordinatorLayout rootLayout,
                                 View flashScreenView, FrameLayout fragmentContainer, ImageButton infoButton, FrameLayout mapContainer,
                                 ConstraintLayout menuButtonLayout, FrameLayout menuContainer, View notifyPoint,
                                 ConstraintLayout progressLayout, FrameLayout splashContainer, ImageView splashIcon, RoundedImageButton userButton, TextView versionName,
                                 ImageView splashHint, View splashProgress) {
        // Zero observable fields, which matches the subclasses' onFieldChange always returning
        // false.
        super(_bindingComponent, _root, 0);
        this.adsContainer = adsContainer;
        this.animationContainer = animationContainer;
        this.animationView = animationView;
        this.animationViewBackground = animationViewBackground;
        this.rootLayout = rootLayout;
        this.flashScreenView = flashScreenView;
        this.fragmentContainer = fragmentContainer;
        this.infoButton = infoButton;
        this.mapContainer = mapContainer;
        this.menuButtonLayout = menuButtonLayout;
        this.menuContainer = menuContainer;
        this.notifyPoint = notifyPoint;
        this.progressLayout = progressLayout;
        this.splashContainer = splashContainer;
        this.splashIcon = splashIcon;
        this.userButton = userButton;
        this.splashHint = splashHint;
        this.splashProgress = splashProgress;
    }
}
