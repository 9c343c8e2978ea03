/*
 * Binds a list of MenuItem into grid cells made of a label, an icon button and a badge dot. A tap
 * on a cell's button calls the owning BaseMenuView's onMenuItemSelected and then its closeMenu.
 * The items field is public and may be swapped, as MemberMenuView does before calling
 * notifyDataSetChanged.
 */
package menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public final class MenuAdapter extends RecyclerView.Adapter
{
    /**
     * Empty marker; the registered listener must be a BaseMenuView, since taps cast it to one.
     */
    public interface Listener
    {

    }

    public Listener listener;
    public final LayoutInflater inflater;
    /**
     * Must not be null, because getItemCount and binding read it directly.
     */
    public List<MenuItem> items;

    public MenuAdapter(Context context, List<MenuItem> items)
    {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos)
    {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;

        MenuItem item = items.get(pos);
        menuViewHolder.label.setText(item.label);
        menuViewHolder.actionButton.setImageResource(item.icon);
        View notifyPoint = menuViewHolder.notifyPoint;
        // Cells are recycled, so the dot is set both ways on every bind, not only when it should
        // show.
        if (item.showBadge) {
            notifyPoint.setVisibility(View.VISIBLE);
        } else {
            notifyPoint.setVisibility(View.GONE);
        }
     }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = inflater.inflate(R.layout.menu_item_layout, parent, false);
        return new MenuViewHolder(itemView);
    }

    public final class MenuViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener
    {
        public final TextView label;
        public final FloatingActionButton actionButton;
        public final View notifyPoint;

        public MenuViewHolder(View itemView)
        {
            super(itemView);

            label = itemView.findViewById(R.id.menu_item_text);
            actionButton = itemView.findViewById(R.id.menu_item_btn);
            // Only the round button takes taps, not the label or the rest of the cell.
            actionButton.setOnClickListener(this);

            notifyPoint = itemView.findViewById(R.id.notify_point);

        }

        @Override
        public final void onClick(View v)
        {
            if (listener != null) {
                int pos = getAdapterPosition();
                // A holder that is being removed or awaiting layout has no position, so the tap is
                // ignored.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                BaseMenuView menuView = (BaseMenuView) listener;
                // Reads the item through menuView.adapter, the adapter BaseMenuView.init built and
                // wired to this listener, so it matches this adapter's items.
                menuView.onMenuItemSelected(menuView.adapter.items.get(pos));
                menuView.closeMenu();
            }
        }
    }
}
