/*
 * Holds one coupon row and runs its expand and collapse behaviour. A tap on the card or the arrow
 * button toggles the bottom detail panel. Expanding animates the panel's height from 0 to a
 * dimension resource and turns the arrow; collapsing animates from the current height back to 0
 * and turns the arrow the rest of the way round. The expanded flag records which state the panel
 * is in. Whether the expand shows the more-info button, and how tall the panel becomes, depend on
 * moreInfoUrl at the moment of the tap; that button opens the URL in another activity.
 */
package app.receipt.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import androidx.core.content.ContextCompat;

public final class CouponViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView title;
    public final TextView state;
    public final TextView code;
    public final TextView bottomDetail;
    public final TextView expiredText;
    public final TextView durationText;
    public final TextView promotionInfo;
    public final ImageView couponImage;
    public final Context context;
    public final ImageButton arrowDownButton;
    public final ConstraintLayout bottomDetailLayout;
    public final Button moreInfoButton;
    /**
     * Starts false, so the first tap expands. animateBottomHeight sets it to true and the collapse
     * branch of onClick sets it back to false.
     */
    public boolean expanded;
    public final OnItemClickListener listener;
    /**
     * Null means there is no more-info link: expanding then hides the button and uses the shorter
     * panel height.
     */
    public String moreInfoUrl = null;

    public CouponViewHolder(Context context, final View model, final OnItemClickListener listener) {
        super(model);
        this.context = context;
        title = model.findViewById(R.id.coupon_title);
        state = model.findViewById(R.id.coupon_state);
        code = model.findViewById(R.id.coupon_code);
        bottomDetail = model.findViewById(R.id.bottom_detail_text);
        expiredText = model.findViewById(R.id.coupon_expired);
        durationText = model.findViewById(R.id.duration_text);
        promotionInfo = model.findViewById(R.id.tv_promotion_info);
        couponImage = model.findViewById(R.id.coupon_img);
        arrowDownButton = model.findViewById(R.id.arrow_down_btn);
        arrowDownButton.setOnClickListener(this);
        CardView cardLayout = model.findViewById(R.id.card_layout);
        ConstraintLayout summaryLayout = model.findViewById(R.id.summary_layout);
        bottomDetailLayout = model.findViewById(R.id.bottom_detail_layout);
        moreInfoButton = model.findViewById(R.id.btn_more_info);
        cardLayout.setOnClickListener(this);
        moreInfoButton.setOnClickListener(this);
        this.listener = listener;
    }

    /**
     * animateBottomHeight passes false and gets 0 to 180 degrees. The collapse path passes true
     * and gets 180 to 360, which ends at the same visual angle as 0.
     */
    public static void rotateArrow(ImageButton layout, boolean isExpand) {
        float from = 0;
        float to = 180;
        if (isExpand) {
            from = 180;
            to = 360;
        }
        ObjectAnimator bottomDetailSummaryAnimator = ObjectAnimator.ofFloat(layout, "rotation", from, to);
        bottomDetailSummaryAnimator.setDuration(200);
        bottomDetailSummaryAnimator.setInterpolator(new DecelerateInterpolator());
        bottomDetailSummaryAnimator.start();
    }

    public final void animateBottomHeight(ConstraintLayout layout, int bottomDetailHeight) {
        // Grows from 0 rather than from the current height, so each expand starts with the panel
        // closed; the end value is in pixels.
        ValueAnimator animator = ValueAnimator.ofInt(0, bottomDetailHeight);
        animator.addUpdateListener(new ExpandHeightListener(layout));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200);
        animator.start();
        rotateArrow(arrowDownButton, false);
        expanded = true;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.arrow_down_btn || v.getId() == R.id.card_layout) {
            if (expanded) {
                // Starts from the height the panel currently has on screen and shrinks it to 0
                // over 200 ms.
                ValueAnimator animator = ValueAnimator.ofInt(bottomDetailLayout.getHeight(), 0);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new CollapseHeightListener(bottomDetailLayout));
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(200);
                animator.start();
                rotateArrow(arrowDownButton, true);
                expanded = false;
            } else {
                if (moreInfoUrl != null) {
                    moreInfoButton.setVisibility(View.VISIBLE);
                    // The taller coupon_bottom_more_height is used whenever the more-info button
                    // is shown.
                    animateBottomHeight(bottomDetailLayout, context.getResources().getDimensionPixelSize(R.dimen.coupon_bottom_more_height));
                } else {
                    moreInfoButton.setVisibility(View.GONE);
                    animateBottomHeight(bottomDetailLayout, context.getResources().getDimensionPixelSize(R.dimen.coupon_bottom_height));
                }
            }
            // The listener is called after the animation has started. getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            if (listener != null) {
                listener.onItemClick(getAdapterPosition(), v);
            }
        } else if (v.getId() == R.id.btn_more_info) {
            // ACTION_VIEW with the parsed URL lets the system pick the app that handles it; this
            // button does not notify the listener.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(moreInfoUrl));
            ContextCompat.startActivity(context,intent,null);
        }
    }
}
