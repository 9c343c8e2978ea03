/*
 * Holds a row with a top title and a normal title. A tap anywhere on the row goes to the
 * OnItemClickListener with the row's adapter position.
 */
package app.receipt.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView topTitle;
    public final TextView normalTitle;
    public final OnItemClickListener listener;

    public TitleViewHolder(View model, OnItemClickListener listener) {
        super(model);
        topTitle = model.findViewById(R.id.top_title);
        normalTitle = model.findViewById(R.id.normal_title);
        // The listener receives the row's root view, not one of the text views.
        model.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
