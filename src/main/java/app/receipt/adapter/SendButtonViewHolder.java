/*
 * Holds a row with one send button, whose taps reach the OnItemClickListener with the row's
 * adapter position.
 */
package app.receipt.adapter;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

public final class SendButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Button sendButton;
    public final OnItemClickListener listener;

    public SendButtonViewHolder(View model, OnItemClickListener listener) {
        super(model);
        sendButton = model.findViewById(R.id.send_btn);
        sendButton.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Only the button is wired up, so a tap elsewhere on the row does nothing.
        if (listener != null) {
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
