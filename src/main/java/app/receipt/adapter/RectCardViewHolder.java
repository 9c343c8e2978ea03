/*
 * Holds a rectangular card row with titles, a detail text, an arrow, an icon, a mark image and a
 * divider. Both the row itself and its detail button send taps through onClick to the
 * OnItemClickListener, along with the adapter position.
 */
package app.receipt.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

public final class RectCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView topTitle;
    public final TextView normalTitle;
    public final TextView detailText;
    public final ImageView arrowImage;
    public final ImageView iconImage;
    public final ImageView markImage;
    public final Button rectDetailButton;
    public final View dividerView;
    public final Context context;
    public final OnItemClickListener listener;

    public RectCardViewHolder(Context context, View model, OnItemClickListener listener) {
        super(model);
        this.context = context;
        topTitle = model.findViewById(R.id.top_title);
        normalTitle = model.findViewById(R.id.normal_title);
        detailText = model.findViewById(R.id.detail_text);
        arrowImage = model.findViewById(R.id.arrow_img);
        iconImage = model.findViewById(R.id.icon_img);
        markImage = model.findViewById(R.id.mark_img);
        rectDetailButton = model.findViewById(R.id.rect_detail_btn);
        rectDetailButton.setOnClickListener(this);
        dividerView = model.findViewById(R.id.rect_divider);
        // The whole row is clickable, and the detail button reports separately with its own view.
        // The listener tells them apart by the view's id.
        model.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // A null listener makes every tap a no-op; an unbound holder reports
        // RecyclerView.NO_POSITION.
        if (listener != null) {
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
