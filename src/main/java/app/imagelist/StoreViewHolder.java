/*
 * Wraps one store row of ImageListAdapter. It looks up the store ImageView by id once at creation
 * and keeps the context the adapter passes, which binding uses to load the image with Glide.
 */
package app.imagelist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

public final class StoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Context context;
    public final ImageView storeImage;

    public StoreViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;

        storeImage = (ImageView) itemView.findViewById(R.id.store_img);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {

    }
}
