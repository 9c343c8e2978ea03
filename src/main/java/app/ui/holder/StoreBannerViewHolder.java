/*
 * Holds a store row with a swipeable image pager and a page indicator kept in step with it, and
 * reports taps anywhere on the row. The constructor gives the ViewPager2 a fresh ImageListAdapter
 * and adjusts the pager's inner RecyclerView. It then styles the indicator and binds it to the
 * pager last. onClick forwards the adapter position and the view to the listener whenever one is
 * set.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galmetia.goshare.R;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;

import com.zhpan.indicator.base.BaseIndicatorView;

import app.imagelist.ImageListAdapter;
import app.receipt.adapter.OnItemClickListener;
import app.util.AppUtils;
import androidx.core.content.ContextCompat;

public final class StoreBannerViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    /**
     * Not annotated as nullable, but onClick still checks it for null before use.
     */
    public final OnItemClickListener listener;

    public StoreBannerViewHolder(Context context, View itemView,
                                 OnItemClickListener listener) {

        super(itemView);

        // list is allocated but never kept
        new ArrayList<>();

        TextView storeNameView =
                itemView.findViewById(R.id.store_name);

        ViewPager2 viewPager =
                itemView.findViewById(R.id.store_image_viewpager);

        // The found view is cast to IndicatorView and held as its BaseIndicatorView supertype,
        // which declares the setters called below.
        BaseIndicatorView indicatorView =
                (IndicatorView) itemView.findViewById(R.id.viewpager_indicator);

        this.listener = listener;

        itemView.setOnClickListener(this);

        ImageListAdapter imageListAdapter = new ImageListAdapter(context);

        viewPager.setAdapter(imageListAdapter);

        // ViewPager2's first child is its internal RecyclerView. Setting options there reaches
        // behaviour that ViewPager2 does not expose directly.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // With nested scrolling off, the pager's scrolls are not dispatched to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        // setSliderColor takes the normal colour first and the checked colour second: white for
        // unselected pages, the aqua resource for the current one.
        int indicatorColor =
                ContextCompat.getColor(context, android.R.color.white);

        int indicatorSelectedColor =
                ContextCompat.getColor(context, R.color.aqua);

        indicatorView.setSliderColor(indicatorColor, indicatorSelectedColor);

        float w = AppUtils.dpToPx(8f, context);
        // The same width goes to both the normal and the checked slider, so the current page's
        // marker differs only in colour.
        indicatorView.setSliderWidth(w, w);

        float margin = AppUtils.dpToPx(8f, context);
        indicatorView.setSliderGap(margin);

        // raw shape and style values of the indicator
        indicatorView.setIndicatorStyle(3);
        indicatorView.setSlideMode(0);

        // Called after the pager already has its adapter and after all styling, so the indicator
        // starts from a configured pager and then follows its page changes.
        indicatorView.setupWithViewPager(viewPager);
    }

    @Override
    public final void onClick(View v) {

        if (listener != null) {
            listener.onItemClick(getAdapterPosition(), v);
        }

    }
}
