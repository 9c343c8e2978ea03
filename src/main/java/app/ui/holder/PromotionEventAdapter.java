/*
 * Lists promotion event Announcements, showing each one's title and description in its own row. As
 * a ListAdapter, it diffs each submitted list on a background thread with the
 * PromotionDiffCallback it is given, then updates only the changed rows. onCreateViewHolder always
 * inflates one layout into an EventViewHolder, and onBindViewHolder casts back to that type, so
 * the adapter supports a single view type.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import app.model.Announcement;

public final class PromotionEventAdapter
        extends ListAdapter<Announcement,
        RecyclerView.ViewHolder> {

    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter that made it.
     * The two TextViews are looked up once and reused on every bind.
     */
    public final class EventViewHolder
            extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public final TextView descriptionView;

        public EventViewHolder(View v) {

            super(v);

            titleView = v.findViewById(R.id.event_title);

            descriptionView = v.findViewById(R.id.event_description);

        }
    }

    public PromotionEventAdapter(PromotionDiffCallback callback) {
        super(callback);
    }

    @Override
    public final void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position) {

        // The cast holds because onCreateViewHolder never returns anything but an EventViewHolder.
        EventViewHolder eventViewHolder = (EventViewHolder) holder;
        // getItem reads from the list last passed to submitList.
        Announcement item = getItem(position);
        String title = item.getTitle();
        eventViewHolder.titleView.setText(title);
        eventViewHolder.descriptionView.setText(item.getDescription());

    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(
                parent.getContext());

        // attachToRoot is false because RecyclerView adds the view itself. Passing the parent
        // still lets the layout's params be resolved against it.
        View v = layoutInflater.inflate(
                R.layout.item_type_select_store_promotion_event_layout,
                parent, false);

        return new EventViewHolder(v);
    }
}
