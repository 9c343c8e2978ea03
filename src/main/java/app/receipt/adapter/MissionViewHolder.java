/*
 * Holds the views of a mission card: titles, a condition text, a MissionProgressView, the reward
 * image and texts, and a start time. Four click sources share onClick: the detail button, the
 * more-action button, the start button and the card. onClick passes the adapter position and the
 * tapped view to the OnItemClickListener.
 */
package app.receipt.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.base.custom.MissionProgressView;

public final class MissionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Context context;
    public final TextView topTitle;
    public final TextView title;
    public final Button detailButton;
    public final ImageButton moreActionButton;
    public final TextView conditionText;
    public final MissionProgressView progressView;
    public final ImageView rewardImage;
    public final TextView rewardTitle;
    public final TextView rewardValue;
    public final TextView startTimeText;
    public final Button startButton;
    public final OnItemClickListener listener;

    /**
     * A null listener is allowed; onClick then does nothing.
     */
    public MissionViewHolder(Context context, View model, OnItemClickListener listener) {
        super(model);
        this.context = context;
        topTitle = model.findViewById(R.id.mission_toptitle);
        title = model.findViewById(R.id.mission_title);
        detailButton = model.findViewById(R.id.mission_detail_btn);
        detailButton.setOnClickListener(this);
        moreActionButton = model.findViewById(R.id.mission_more_action_btn);
        moreActionButton.setOnClickListener(this);
        conditionText = model.findViewById(R.id.content_condition);
        progressView = model.findViewById(R.id.content_progress);
        rewardImage = model.findViewById(R.id.reward_img);
        rewardTitle = model.findViewById(R.id.reward_title);
        rewardValue = model.findViewById(R.id.reward_value);
        startTimeText = model.findViewById(R.id.mission_start_time_txt);
        startButton = model.findViewById(R.id.start_mission_btn);
        startButton.setOnClickListener(this);

        // The card is also a click target, so a tap outside the buttons still reaches the
        // listener.
        CardView cardLayout = model.findViewById(R.id.card_layout);
        cardLayout.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Callers tell the click sources apart by v.getId(). The position is
        // RecyclerView.NO_POSITION when the holder is not bound.
        if (listener != null) {
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
