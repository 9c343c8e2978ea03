/*
 * Holds final references to the views of a layout with a refreshable list and an empty-state area.
 * HistoryBinding maps the views and passes them in, and must also implement onRebind, the one
 * abstract method added here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HistoryBindingBase extends ViewDataBinding
{
    public final ConstraintLayout contentLayout;
    public final RecyclerView historyRecyclerView;
    public final TextView mainTitle;
    public final TextView noHistoryText;
    public final ConstraintLayout noHistoryLayout;
    public final CoordinatorLayout rootLayout;
    public final CoordinatorLayout secondaryLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    
    public HistoryBindingBase(final Object o, final View view, final CoordinatorLayout rootLayout, final ConstraintLayout contentLayout, final TextView mainTitle, final RecyclerView historyRecyclerView, final CoordinatorLayout secondaryLayout, final ConstraintLayout noHistoryLayout, final TextView noHistoryText, final SwipeRefreshLayout swipeRefreshLayout) {
        // Zero local fields: ViewDataBinding observes nothing, so rebinds come from explicit
        // requests such as invalidateAll in the subclass.
        super(o, view, 0);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.mainTitle = mainTitle;
        this.historyRecyclerView = historyRecyclerView;
        this.secondaryLayout = secondaryLayout;
        this.noHistoryLayout = noHistoryLayout;
        this.noHistoryText = noHistoryText;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    
    /**
     * A hook that subclasses must supply; HistoryBinding gives it an empty body.
     */
    public abstract void onRebind();
}
