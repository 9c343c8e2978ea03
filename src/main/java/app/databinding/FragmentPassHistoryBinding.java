/*
 * Holds the views of the fragment_pass_history layout (a coordinator layout with a back-button
 * area, a swipe-to-refresh container, a list and an empty-state layout) as final fields set once
 * in the constructor, and inflate() builds a binding instance from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.galmetia.goshare.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPassHistoryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout noPassReceiptLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ConstraintLayout backButtonLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    public FragmentPassHistoryBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, ConstraintLayout backButtonLayout, ConstraintLayout noPassReceiptLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.backButtonLayout = backButtonLayout;
        this.noPassReceiptLayout = noPassReceiptLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragmentPassHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The null component makes DataBindingUtil use its default binding component; when
        // attachToParent is true, the root view is also added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pass_history, parent, attachToParent, null);
    }
}
