/*
 * Sets the left offset of every item after the first to the given spacing; FloatingPanelFragment
 * passes a negative value so neighbouring banners overlap.
 */
package ui.ads;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class AdItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public AdItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // The first item has position 0, and a view being removed reports NO_POSITION (-1);
        // neither gets an offset.
        if (position > 0) {
            rect.left = spacing;
        }
    }
}
