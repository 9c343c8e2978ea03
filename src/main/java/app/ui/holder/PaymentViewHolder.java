/*
 * Holds one payment row in a RecyclerView, where a tap anywhere on the row reports its position.
 * The constructor registers the holder as the row's click listener. onClick passes the adapter
 * position and the tapped view to the optional OnItemClickListener, and does nothing when none was
 * given.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import app.receipt.adapter.OnItemClickListener;

public final class PaymentViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    @Nullable
    public final OnItemClickListener listener;

    public PaymentViewHolder(View itemView,
                             @Nullable OnItemClickListener listener) {

        super(itemView);

        TextView tvOrderTitle = itemView.findViewById(R.id.payment_title);
        TextView tvDescription = itemView.findViewById(
                R.id.payment_subtitle);

        TextView tvPayAmount = itemView.findViewById(
                R.id.payment_amount);

        TextView tvDiscount = itemView.findViewById(
                R.id.payment_discount);

        this.listener = listener;

        // The whole itemView is the click target, so a tap on any child without its own click
        // handling reaches onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {

        if (listener != null) {
            listener.onItemClick(getAdapterPosition(), v);
        }

    }
}
