package app.receipt.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The rewards "activate" button row; the adapter binds nothing, a tap goes to the listener. */
public final class RewardActivateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Context context;
    public final OnItemClickListener listener;

    public RewardActivateViewHolder(Context context, View view, OnItemClickListener listener) {
        super(view);
        this.context = context;
        this.listener = listener;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onItemClick(getAdapterPosition(), v);
    }
}
