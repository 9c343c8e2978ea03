/*
 * Shows a mixed list of filter rows and button rows in a RecyclerView. getItemViewType maps each
 * entry to type 0 (FilterItem) or 1 (ButtonItem). onCreateViewHolder inflates the matching layout
 * and hands the listener to the new holder. onBindViewHolder then copies the entry's text, and a
 * filter row's selected flag, onto the holder's button.
 */
package app.filter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import java.util.ArrayList;
import java.util.List;

import app.receipt.adapter.OnItemClickListener;

/**
 * Adapter for RecyclerView, it loads filter item or button item by different view type.
 * Uses {@link ItemViewHolder} to handle the click action of filter item
 * Uses {@link ButtonViewHolder} to handle the click action of button item
 */
public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself is kept, not a copy, so later changes to it show up here. It must
     * hold only FilterItem or ButtonItem entries.
     */
    public final List<Object> items;
    /**
     * Must be set before holders are created, because each holder stores the listener it gets at
     * creation.
     */
    public OnItemClickListener listener;

    public FilterAdapter(Context context, ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.items.get(position) instanceof FilterItem) {
            return 0;
        }
        // Any entry that is not a ButtonItem gets type 0, so onBindViewHolder casts it to
        // FilterItem.
        return this.items.get(position) instanceof ButtonItem ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        List items = this.items;
        int lastIndex = items.size() - 1;
        // Switches on the holder's own type, which RecyclerView took from getItemViewType for an
        // entry at this position.
        switch (holder.getItemViewType()) {
            case 0:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                FilterItem filterItem = (FilterItem) items.get(position);
                String text = filterItem.text;
                Button button = itemViewHolder.button;
                button.setText(text);
                button.setSelected(filterItem.selected);
                break;
            case 1:
                ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
                String buttonText = ((ButtonItem) items.get(position)).text;
                buttonViewHolder.button.setText(buttonText);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.filter_list_item, parent, false);
                return new ItemViewHolder(view, this.listener);
            case 1:
                view = inflater.inflate(R.layout.filter_list_button_item, parent, false);
                return new ButtonViewHolder(view, this.listener);
            // getItemViewType returns only 0 or 1, so this branch only repeats the filter-row
            // case.
            default:
                view = inflater.inflate(R.layout.filter_list_item, parent, false);
                return new ItemViewHolder(view, this.listener);
        }
    }
}
