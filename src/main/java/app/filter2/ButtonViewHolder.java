package app.filter2;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import app.receipt.adapter.OnItemClickListener;

/**
 * ViewHolder for filter button item, used by [FilterAdapter]
 * @param view button item view
 * @param listener it will handle the click action of the button item
 */
public final class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final Button button;
    public final OnItemClickListener listener;

    public ButtonViewHolder(View view, OnItemClickListener listener) {
        super(view);
        // The layout needs R.id.btn_filter; clicks are taken from the button, not the row view.
        this.button = (Button) view.findViewById(R.id.btn_filter);
        this.button.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        OnItemClickListener listener = this.listener;
        if (listener != null) {
            // Position can be NO_POSITION (-1) if the item left the adapter before the click
            // arrived.
            listener.onItemClick(this.getAdapterPosition(), view);
        }

    }
}
