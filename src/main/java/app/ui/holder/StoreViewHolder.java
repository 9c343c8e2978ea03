/*
 * Holds one store row in a RecyclerView, with a title, subtitle and thumbnail, where a tap on the
 * row reports its position. The constructor registers the holder as the row's click listener.
 * onClick hands the adapter position and the view to the optional OnItemClickListener, and does
 * nothing when none was given.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import app.receipt.adapter.OnItemClickListener;

public final class StoreViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    @Nullable
    public final OnItemClickListener listener;

    public StoreViewHolder(Context context, View itemView,
                           @Nullable OnItemClickListener listener) {

        super(itemView);

        TextView titleView = itemView.findViewById(
                R.id.store_name);

        TextView subtitleView = itemView.findViewById(
                R.id.store_subtitle);

        ImageView thumbnailView = itemView.findViewById(
                R.id.store_thumbnail);

        this.listener = listener;

        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {

        if (listener != null) {
            // The position is taken when tapped, not when bound, so it follows moves in the
            // adapter. RecyclerView.NO_POSITION (-1) is passed through if the row is being
            // removed.
            listener.onItemClick(getAdapterPosition(), v);
        }

    }
}
