/*
 * Binds an information card layout that has no variables and no observable fields. The public
 * constructor maps the view tree into nine slots using sViewsWithIds, and the private constructor
 * casts seven of them and passes them to FabBaseBinding. mDirtyFlags goes to 1 after construction
 * or invalidateAll and back to 0 when executeBindings runs, which is the only thing
 * hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmetia.goshare.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class InfoCardBindingImpl extends FabBaseBinding {

    /**
     * Ids take slots 1 to 8 and slot 0, with no entry here, holds the root CardView, so the size
     * passed to mapBindings below is 9.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_card_main_layout, 1);
        sViewsWithIds.put(R.id.info_title, 2);
        sViewsWithIds.put(R.id.info_subtitle, 3);
        sViewsWithIds.put(R.id.btn_map_navi, 4);
        sViewsWithIds.put(R.id.info_card_detail_layout, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.info_detail, 7);
        sViewsWithIds.put(R.id.info_detail_btn, 8);
    }

    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public InfoCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // collects the layout's views into their binding slots
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private InfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FabBaseBinding's parameter order, not slot order: the navigation button
        // in slot 4 comes first as a FloatingActionButton and the title in slot 2 comes last.
        super(bindingComponent, root, (FloatingActionButton) bindings[4], (ConstraintLayout) bindings[5],
                (CardView) bindings[0], (TextView) bindings[7], (Button) bindings[8], (TextView) bindings[3],
                (TextView) bindings[2]);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key so DataBindingUtil can find it
        // from the view.
        root.setTag(com.galmetia.goshare.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to 1, not to all bits, since this layout has only one pending state to clear.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false as unhandled.
        return false;
    }
}
