/*
 * Holds one RecyclerView row whose floating action button, not the row itself, reports taps. The
 * constructor looks up the row's views once and registers the holder as the button's click
 * listener. onClick then forwards the tapped view and the holder's adapter position to the
 * optional OnItemClickListener.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.receipt.adapter.OnItemClickListener;

public final class DetailViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    @Nullable
    public final OnItemClickListener listener;

    public DetailViewHolder(View itemView,
                            @Nullable OnItemClickListener listener) {

        super(itemView);

        this.listener = listener;

        TextView titleView = itemView.findViewById(R.id.detail_title);

        TextView infoView = itemView.findViewById(R.id.detail_info);

        FloatingActionButton actionButton =
                itemView.findViewById(R.id.btn_detail_action);

        actionButton.setOnClickListener(this);

        itemView.findViewById(R.id.divider);
    }

    @Override
    public final void onClick(View v) {

        // A null listener, which the constructor accepts, makes button taps do nothing.
        if (listener != null) {
            // The position is read at tap time, so it reflects moves since binding. It is
            // RecyclerView.NO_POSITION (-1) while the item is being removed, and that value is
            // passed on as is.
            listener.onItemClick(getAdapterPosition(), v);
        }

    }
}
