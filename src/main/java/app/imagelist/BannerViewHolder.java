/*
 * Wraps one banner row of ImageListAdapter. It looks up the banner ImageView by id once at
 * creation and keeps the context the adapter passes, which binding uses to load the image with
 * Glide.
 */
package app.imagelist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

public final class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Context context;
    public final ImageView bannerImage;

    public BannerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;

        bannerImage = (ImageView) itemView.findViewById(R.id.banner_img);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {

    }
}
