/*
 * Binds the main screen layout, which declares no variables, by mapping 21 view slots and handing
 * 19 of them to the MainScreenBindingBase constructor. After construction, the binding's only
 * state is dirtyFlags. The constructor and invalidateAll set it to 1, each followed by
 * requestRebind, and executeBindings sets it back to 0 without updating any view.
 * hasPendingBindings reports that flag under the same lock the writers take.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.base.custom.RoundedImageButton;

public final class MainScreenBinding extends MainScreenBindingBase {
    /**
     * Each value is the array index the constructor casts, so inserting an id in the middle means
     * renumbering every later entry and its matching cast.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.map_container, 1);
        viewIds.put(R.id.ads_container, 2);
        viewIds.put(R.id.info_panel_container, 3);
        viewIds.put(R.id.menu_btn_layout, 4);
        viewIds.put(R.id.center_vertical_guideline, 5);
        viewIds.put(R.id.user_btn, 6);
        viewIds.put(R.id.notify_point, 7);
        viewIds.put(R.id.info_btn, 8);
        viewIds.put(R.id.version_name, 9);
        viewIds.put(R.id.menu_container, 10);
        viewIds.put(R.id.animation_container, 11);
        viewIds.put(R.id.animation_view_bg, 12);
        viewIds.put(R.id.animation_view, 13);
        viewIds.put(R.id.fragment_container, 14);
        viewIds.put(R.id.flash_screen_view, 15);
        viewIds.put(R.id.splash_container, 16);
        viewIds.put(R.id.splash_icon, 17);
        viewIds.put(R.id.splash_text_icon, 18);
        viewIds.put(R.id.progress_layout, 19);
        viewIds.put(R.id.progress_bar, 20);
    }

    public MainScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root at 0 and the 20 registered ids at 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIds));
    }

    // bindings holds the views found under root, indexed as registered in viewIds
    private MainScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match MainScreenBindingBase's parameter list. For example,
        // bindings[0], the root, is the fifth argument and becomes rootLayout, and bindings[20] is
        // the last and becomes splashProgress.
        super(
                bindingComponent,
                root,
                ((FrameLayout) bindings[2]),
                ((FrameLayout) bindings[11]),
                ((ImageView) bindings[13]),
                ((ImageView) bindings[12]),
                ((CoordinatorLayout) bindings[0]),
                ((View) bindings[15]),
                ((FrameLayout) bindings[14]),
                ((ImageButton) bindings[8]),
                ((FrameLayout) bindings[1]),
                ((ConstraintLayout) bindings[4]),
                ((FrameLayout) bindings[10]),
                ((View) bindings[7]),
                ((ConstraintLayout) bindings[19]),
                ((FrameLayout) bindings[16]),
                ((ImageView) bindings[17]),
                ((RoundedImageButton) bindings[6]),
                ((TextView) bindings[9]),
                ((ImageView) bindings[18]),
                ((View) bindings[20]));
        // rootLayout is bindings[0], which mapBindings found by its tag; that tag is cleared
        // before the binding is stored on the root under R.id.dataBinding.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Written under the lock executeBindings and hasPendingBindings share. executeBindings clears it and nothing here sets it again.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag; with no variables, there is no view value to recompute.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, because the layout declares no variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
