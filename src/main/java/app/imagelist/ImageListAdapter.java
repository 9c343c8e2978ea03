/*
 * RecyclerView adapter over a mixed list of StoreItem and WebLink objects. getItemViewType maps
 * each element to 0 or 1, and onCreateViewHolder inflates the store or banner layout for that
 * type. onBindViewHolder then casts both holder and item back by the holder's type. Banner rows
 * load the link's image URL with a placeholder. The list starts empty; callers add to items
 * directly and then notify the adapter through RecyclerView's usual calls.
 */
package app.imagelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galmetia.goshare.R;

import java.util.ArrayList;

import app.model.WebLink;

public final class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Raw list read by position in every callback. An element that is not a WebLink gets type 0
     * and is bound as a StoreItem.
     */
    public final ArrayList items = new ArrayList();

    public ImageListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if(this.items.get(position) instanceof StoreItem) {
            return 0;
        } else if(this.items.get(position) instanceof WebLink) {
            return 1;
        }

        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switching on the holder's type matches the type onCreateViewHolder used, so the casts
        // below agree with the layout that was inflated.
        switch(holder.getItemViewType()) {
            case 0:
                StoreViewHolder storeViewHolder = (StoreViewHolder) holder;
                StoreItem storeItem = (StoreItem) this.items.get(position);
                storeItem.getClass();
                Glide.with(storeViewHolder.context).load((String) null).into(storeViewHolder.storeImage);
                break;
            case 1:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                WebLink webLink = (WebLink) this.items.get(position);
                RequestBuilder request = Glide.with(bannerViewHolder.context).load(webLink.getImgUrl());
                ((RequestBuilder) request.placeholder(R.drawable.event_banner_default)).into(bannerViewHolder.bannerImage);
                break;
            default:
                StoreViewHolder defaultViewHolder = (StoreViewHolder) holder;
                StoreItem defaultItem = (StoreItem) this.items.get(position);
                defaultItem.getClass();
                Glide.with(defaultViewHolder.context).load((String) null).into(defaultViewHolder.storeImage);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row its layout params without attaching
        // it; RecyclerView attaches rows itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Holders get the adapter's context rather than the parent's, and Glide.with uses it when
        // binding.
        Context context = this.context;
        switch(viewType) {
            case 0:
                View v1 = inflater.inflate(R.layout.item_type_select_store_image_layout, parent, false);
                return new StoreViewHolder(context, v1);
            case 1:
                View v2 = inflater.inflate(R.layout.item_type_select_banner_image_layout, parent, false);
                return new BannerViewHolder(context, v2);
            default:
                View v3 = inflater.inflate(R.layout.item_type_select_store_image_layout, parent, false);
                return new StoreViewHolder(context, v3);
        }
    }
}
