/*
 * Holds a promotion row with a horizontal image pager and a button whose taps report the row's
 * position. The constructor gives the ViewPager2 a fresh ImageListAdapter. It then pads the
 * pager's inner RecyclerView so that neighbouring pages peek in at both sides. onClick forwards
 * the position and the view to the optional listener.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galmetia.goshare.R;

import java.util.ArrayList;

import app.imagelist.ImageListAdapter;
import app.receipt.adapter.OnItemClickListener;

public final class PromotionBannerViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    @Nullable
    public final OnItemClickListener listener;

    public final ArrayList items = new ArrayList<>();

    public PromotionBannerViewHolder(Context context, View itemView,
                                     @Nullable OnItemClickListener listener) {

        super(itemView);

        this.listener = listener;

        Button buttonDetail = itemView.findViewById(
                R.id.promotion_scan_btn);

        // Only the button reports clicks; a tap elsewhere on the row does not reach onClick.
        buttonDetail.setOnClickListener(this);

        ImageListAdapter imageListAdapter = new ImageListAdapter(context);

        ViewPager2 viewPager2 = itemView.findViewById(
                R.id.banner_image_viewpager);

        viewPager2.setAdapter(imageListAdapter);

        final int MARGIN =
                context.getResources().getDimensionPixelSize(
                        R.dimen.select_banner_margin);

        // ViewPager2 draws its pages through an internal RecyclerView that is its first child. The
        // cast relies on that structure, which ViewPager2 creates in its own constructor.
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        // Padding both sides with select_banner_margin, together with setClipToPadding(false) on
        // the next line, lets pages draw into the padding. The edges of the adjacent pages then
        // show beside the current one.
        recyclerView.setPadding(MARGIN, 0, MARGIN, 0);
        recyclerView.setClipToPadding(false);
        // Turns off the overscroll glow at either end of the pages.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    }

    @Override
    public final void onClick(View v) {

        if (listener != null) {
            listener.onItemClick(getAdapterPosition(), v);
        }

    }
}
