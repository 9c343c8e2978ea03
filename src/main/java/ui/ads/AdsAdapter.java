/*
 * RecyclerView adapter that inflates ads_item for each row and binds the AdItem at that position
 * through AdViewHolder. onCreateViewHolder hands the current listener to each new holder, so the
 * listener must be set before rows are created; holders created earlier keep the old value.
 */
package ui.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.receipt.adapter.OnItemClickListener;

import com.galmetia.goshare.R;

import java.util.ArrayList;
import java.util.List;

public final class AdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<AdItem> items;
    public OnItemClickListener listener;

    public AdsAdapter(Context context, ArrayList<AdItem> items) {
        this.context = context;
        // The list is stored as given, not copied, so the caller's later changes appear once the
        // adapter is notified.
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_item, parent, false);
        return new AdViewHolder(this.context, view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        items.size();
        ((AdViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
