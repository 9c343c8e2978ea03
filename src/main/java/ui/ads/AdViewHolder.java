/*
 * Holds the banner ImageView of one ad row, fills it from an AdItem, and reports taps on the image
 * to the shared click listener along with the adapter position.
 */
package ui.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.receipt.adapter.OnItemClickListener;

import com.bumptech.glide.Glide;
import com.galmetia.goshare.R;

public final class AdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView imageView;
    public final OnItemClickListener listener;

    public final Context context;

    public AdViewHolder(Context context, View itemView, OnItemClickListener listener) {
        super(itemView);
        this.context = context;
        this.imageView = itemView.findViewById(R.id.ads_img);
        this.imageView.setOnClickListener(this);
        this.listener = listener;
    }

    public void bind(AdItem data) {
        // A non-zero drawable id wins. Otherwise Glide loads imageUrl, showing the default banner
        // while loading and when the load fails.
        if (data.imageResId != 0) {
            imageView.setImageResource(data.imageResId);
        }
        else {
            Glide.with(context)
                    .load(data.imageUrl)
                    .placeholder(R.drawable.event_banner_default)
                    .error(R.drawable.event_banner_default)
                    .into(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // getAdapterPosition can return NO_POSITION (-1) during layout changes;
            // FloatingPanelFragment.onItemClick ignores negative positions.
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
