/*
 * Binds the attention card layout with no variables and no observed fields, so its only work is
 * finding views and tracking whether a rebind is pending. The public constructor maps the view
 * tree into a four-slot array and hands it to the private constructor. That constructor casts the
 * slots into the base-class fields, registers the binding on the root view, and schedules a first
 * pass that just clears the dirty flag. hasPendingBindings stays true from construction or
 * invalidateAll until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.base.custom.RoundedImageView;

public final class AttentionCardBinding extends AttentionCardBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id go into these slots; slot 0 is kept for the tagged card view, so the
        // title is slot 2 and the subtitle slot 3.
        sViewsWithIds.put(R.id.attention_img, 1);
        sViewsWithIds.put(R.id.attention_panel_title, 2);
        sViewsWithIds.put(R.id.attention_panel_subtitle, 3);
    }

    public long mDirtyFlags = -1L;

    public AttentionCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AttentionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[0], (RoundedImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
