/*
 * Grid item decoration that adds a fixed bottom gap below the first three adapter positions.
 */
package menu;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuItemSpacingDecoration
    extends RecyclerView.ItemDecoration
{
    public final int spacing;

    public MenuItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Positions 0, 1 and 2 get the gap; position 3 and beyond keep a zero bottom offset.
        int position = parent.getChildAdapterPosition(view);
        // only the first row of the three-column grid gets bottom space
        if (position < 3) {
            outRect.bottom = this.spacing;
        }
    }
}
