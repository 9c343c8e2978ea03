/*
 * Holds a promotion row that embeds a nested list of events and a detail button whose taps report
 * the row's position. The constructor attaches a new PromotionEventAdapter, with its diff
 * callback, to the inner RecyclerView. onClick forwards the adapter position and the view to the
 * optional listener.
 */
package app.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import app.receipt.adapter.OnItemClickListener;

public final class PromotionViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    @Nullable
    public final OnItemClickListener listener;

    public PromotionViewHolder(View itemView,
                               @Nullable OnItemClickListener listener) {

        super(itemView);

        this.listener = listener;

        TextView titleView = itemView.findViewById(R.id.promotion_title);

        RecyclerView recyclerView = itemView.findViewById(
                R.id.goshare_select_store_promotion_event_recyclerview);

        // Each holder gets its own adapter, so event lists are never shared between rows. Items
        // reach the adapter only through submitList.
        recyclerView.setAdapter(new PromotionEventAdapter(
                new PromotionDiffCallback()));

        Button buttonDetail = itemView.findViewById(
                R.id.info_detail_btn);

        // Only the detail button is a click target; a tap on the rest of the row does not call
        // onClick.
        buttonDetail.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {

        if (listener != null) {
            listener.onItemClick(getAdapterPosition(), v);
        }

    }
}
