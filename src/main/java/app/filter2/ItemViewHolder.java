package app.filter2;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import app.receipt.adapter.OnItemClickListener;

/**
 * ViewHolder for filter item, used by [FilterAdapter]
 * @param view filter item view
 * @param listener it will handle the click action of the filter item
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final Button button;
    public final OnItemClickListener listener;

    public ItemViewHolder(View view, OnItemClickListener listener) {
        super(view);
        // The layout must contain R.id.btn_filter; the click listener sits on that button.
        this.button = (Button) view.findViewById(R.id.btn_filter);
        this.button.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        OnItemClickListener listener = this.listener;
        if (listener != null) {
            // Position can be NO_POSITION (-1) when the item was removed before the click was
            // handled.
            listener.onItemClick(this.getAdapterPosition(), view);
        }

    }
}
