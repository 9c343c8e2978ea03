/*
 * Holds one avatar grid cell and handles its clicks. The constructor finds the cell's views and
 * sets the cell height to a quarter of the parent's measured width. A click first reports the
 * adapter position to the listener, then toggles the border view's selected state and its 8dp
 * inset locally.
 */
package app.onboarding.editname;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.receipt.adapter.OnItemClickListener;
import app.util.AppUtils;

import com.galmetia.goshare.R;

public final class AvatarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final Context context;
    public final ConstraintLayout itemLayout;
    public final ConstraintLayout borderLayout;
    public final ImageView avatarImage;
    public final OnItemClickListener listener;

    public AvatarViewHolder(
            Context context,
            View itemView,
            ViewGroup parent,
            OnItemClickListener listener) {
        super(itemView);
        this.context = context;
        itemLayout = (ConstraintLayout) itemView.findViewById(R.id.avatar_item_layout);
        itemLayout.setOnClickListener(this);
        borderLayout = (ConstraintLayout) itemView.findViewById(R.id.avatar_border_layout);
        avatarImage = (ImageView) itemView.findViewById(R.id.avatar_img);

        GridLayoutManager.LayoutParams viewParams
                = (GridLayoutManager.LayoutParams) itemLayout.getLayoutParams();
        int remainder = parent.getMeasuredWidth() % 4;
        // Example: a parent measured at 1080px gives cells 270px high; integer division drops any
        // remainder.
        viewParams.height = parent.getMeasuredWidth() / 4;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // getAdapterPosition can be NO_POSITION while the layout is pending;
            // EditAvatarDialog.onItemClick ignores that value.
            listener.onItemClick(getAdapterPosition(), v);
        }

        // Toggles from the view's current state, not from AvatarItem.selected, so the item list is
        // not updated here.
        boolean selected = !borderLayout.isSelected();
        int padding = (int) AppUtils.dpToPx(8.0F, context);
        if (!selected) {
            padding = 0;
        }
        borderLayout.setSelected(selected);
        borderLayout.setPadding(padding, padding, padding, padding);
    }

}
