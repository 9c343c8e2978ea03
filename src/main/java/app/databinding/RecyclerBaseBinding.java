package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ConstraintLayout backButtonLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, ConstraintLayout backButtonLayout, ConstraintLayout contentLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(0, _root, _bindingComponent);
        this.coordinatorLayout = coordinatorLayout;
        this.backButtonLayout = backButtonLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
