package app.messaging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.galmetia.goshare.R;

import java.util.List;

import zendesk.classic.messaging.MessagingItem;

public final class ResponseOptionsAdapter extends ListAdapter<MessagingItem.Option, RecyclerView.ViewHolder> {
    /**
     * True after construction and after each submitList; the first accepted tap sets it false.
     */
    public boolean clickable;
    public ResponseOptionListener listener;
    public MessagingItem.Option selectedOption;

    public static final class OptionClickListener implements View.OnClickListener {
        public final ResponseOptionsAdapter adapter;
        public final RecyclerView.ViewHolder holder;
        public final MessagingItem.Option option;

        public OptionClickListener(ResponseOptionsAdapter responseOptionsAdapter, RecyclerView.ViewHolder viewHolder, MessagingItem.Option option) {
            this.adapter = responseOptionsAdapter;
            this.holder = viewHolder;
            this.option = option;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            ResponseOptionsAdapter responseOptionsAdapter = this.adapter;
            if (responseOptionsAdapter.clickable) {
                if (responseOptionsAdapter.listener != null) {
                    // Posting to the row's view runs the listener later from the message queue,
                    // after this click handler has returned.
                    this.holder.itemView.post(new OptionClickRunnable(this));
                }
                // Cleared even when there is no listener, so a tap made before a listener is set
                // still uses up the list's one tap.
                responseOptionsAdapter.clickable = false;
            }
        }

        public static final class OptionClickRunnable implements Runnable {
            public final OptionClickListener clickListener;

            public OptionClickRunnable(OptionClickListener optionClickListener) {
                this.clickListener = optionClickListener;
            }

            @Override // java.lang.Runnable
            public final void run() {
                OptionClickListener optionClickListener = this.clickListener;
                // The listener is read when the runnable runs, not when it was posted.
                optionClickListener.adapter.listener.onSelected(optionClickListener.option);
            }
        }
    }

    public static final class OptionDiffCallback extends DiffUtil.ItemCallback<MessagingItem.Option> {
        /**
         * The int argument is ignored.
         */
        public OptionDiffCallback(int i) {}

        @Override
        public final boolean areContentsTheSame(MessagingItem.Option oldOption, MessagingItem.Option newOption) {
            return oldOption.equals(newOption);
        }

        @Override
        public final boolean areItemsTheSame(MessagingItem.Option oldOption, MessagingItem.Option newOption) {
            // Items are matched by equals, the same test as for contents, so an equal replacement
            // is treated as the same row.
            return oldOption.equals(newOption);
        }
    }

    public static final class ResponseOptionViewHolder extends RecyclerView.ViewHolder {
        protected ResponseOptionViewHolder(View view) {
            super(view);
        }
    }

    public ResponseOptionsAdapter() {
        super(new OptionDiffCallback(0));
        this.selectedOption = null;
        this.clickable = true;
    }

    @Override
    public final int getItemViewType(int i) {
        // Compares by reference, and the returned layout id serves as the view type that
        // onCreateViewHolder inflates.
        return getItem(i) == this.selectedOption ? R.layout.zui_response_options_selected_option : R.layout.zui_response_options_option;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.zui_response_option_text);
        MessagingItem.Option option = getItem(i);
        textView.setText(option.getText());
        // A new listener on each bind captures this holder and option, so recycled rows act for
        // the option they now show.
        viewHolder.itemView.setOnClickListener(new OptionClickListener(this, viewHolder, option));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ResponseOptionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false));
    }

    @Override
    public final void submitList(List<MessagingItem.Option> list) {
        super.submitList(list);
        // Reset after handing over the list, so a fresh list accepts one tap and shows no
        // selection.
        this.clickable = true;
        this.selectedOption = null;
    }
}
