/*
 * Holds final references to seven views of a main screen, among them the root and bottom
 * coordinator layouts, the app bar, a list and a floating action button, plus a mutable
 * ProfileFragment field. The constructor assigns every view once and the base tracks zero
 * observable fields. The ProfileFragment field stays null until it is assigned, for example by an
 * implementation of the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.editname.ProfileFragment;

import com.galmetia.goshare.ui.base.custom.RoundedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainScreenBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CoordinatorLayout mBottomLayout;
    @NonNull
    public final RecyclerView mList;
    @NonNull
    public final ConstraintLayout mContainer;
    @NonNull
    public final AppBarLayout mAppBar;
    @NonNull
    public final RoundedImageView mAvatar;
    @NonNull
    public final FloatingActionButton mFab;
    /**
     * Not final and not assigned by the constructor, so it stays null until something sets it.
     */
    public ProfileFragment mViewModel;
    @NonNull
    public final CoordinatorLayout mRootLayout;

    /**
     * Parameter order differs from field order, with rootLayout first and bottomLayout second;
     * both are CoordinatorLayout, so swapping them still compiles.
     */
    public MainScreenBinding2(Object _bindingComponent, View _root,
                                 CoordinatorLayout rootLayout, CoordinatorLayout bottomLayout, AppBarLayout appBar, RecyclerView list, ConstraintLayout container, RoundedImageView avatar, FloatingActionButton fab) {
        super(_bindingComponent, _root, 0);
        this.mRootLayout = rootLayout;
        this.mBottomLayout = bottomLayout;
        this.mAppBar = appBar;
        this.mList = list;
        this.mContainer = container;
        this.mAvatar = avatar;
        this.mFab = fab;
    }

    public abstract void setViewModel(ProfileFragment viewModel);
}
