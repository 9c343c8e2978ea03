/*
 * Binds AvatarItem entries to AvatarViewHolder cells for a four-column grid. It keeps the list it
 * is given instead of copying it, so EditAvatarDialog can replace entries in place and then call
 * notifyDataSetChanged. Binding sets the image, a 1dp gap between cells and an 8dp inset on the
 * selected item's border view.
 */
package app.onboarding.editname;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.receipt.adapter.OnItemClickListener;
import app.util.AppUtils;

import com.galmetia.goshare.R;

import java.util.ArrayList;
import java.util.List;

public final class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final Context context;
	public final List<AvatarItem> items;
	/**
	 * Handed to each holder when the holder is created, so it must be assigned before the
	 * RecyclerView creates its first holders.
	 */
	public OnItemClickListener listener;

	public AvatarAdapter(Context context, ArrayList avatars) {
		this.context = context;
		items = avatars;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		items.size();

		AvatarViewHolder viewHolder = (AvatarViewHolder) holder;
		AvatarItem item = items.get(position);
		viewHolder.avatarImage.setImageResource(item.imageResId);

		Context holderContext = viewHolder.context;
		int spacing = (int) AppUtils.dpToPx(1.0F, holderContext);

		// Spacing between the grid cells of the four-column layout.
		int left;
		int right;
		// Example: position 5 gives 5 % 4 = 1, so the cell gets 1dp on the left. Position 4 gives
		// 0, so a first-column cell gets 1dp on the right instead.
		if (position % 4 != 0) {
			left = spacing;
			right = 0;
		} else {
			right = spacing;
			left = 0;
		}
		// Only positions 0 to 3 get bottom spacing, because for them position / 4 is 0 (the first
		// row).
		int bottom = position / 4 != 0 ? 0 : spacing;
		viewHolder.itemLayout.setPadding(left, 0, right, bottom);

		boolean selected = item.selected;
		int borderPadding = 0;
		// Same 8dp inset that AvatarViewHolder.onClick applies, so bound and clicked states look
		// alike.
		int selectedPadding = (int) AppUtils.dpToPx(8.0F, holderContext);
		if (selected) {
			borderPadding = selectedPadding;
		}
		View borderLayout = viewHolder.borderLayout;
		borderLayout.setSelected(selected);
		borderLayout.setPadding(borderPadding, borderPadding, borderPadding, borderPadding);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View vView = LayoutInflater.from(parent.getContext()).inflate(R.layout.avatar_item_layout, parent, false);
		return new AvatarViewHolder(context, vView, parent, listener);
	}

}
