/*
 * Holds the views of one pass receipt row, found once when the holder is made, and forwards taps
 * on the whole row with that row's adapter position.
 */
package app.receipt.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

/** One pass receipt row (title, subtitle, amount); a tap goes to the listener. */
public final class PassReceiptViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView title;
    public final TextView subtitle;
    public final TextView amount;
    public final OnItemClickListener listener;

    public PassReceiptViewHolder(View view, OnItemClickListener listener) {
        super(view);
        title = view.findViewById(R.id.pass_receipt_title);
        subtitle = view.findViewById(R.id.pass_receipt_subtitle);
        amount = view.findViewById(R.id.pass_receipt_amount);
        this.listener = listener;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener a tap is ignored; the position is read at tap time, so it can be
        // RecyclerView.NO_POSITION while the row is being removed.
        if (listener != null) listener.onItemClick(getAdapterPosition(), v);
    }
}
