package app.ui.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.model.Announcement;

import java.util.Objects;

/**
 * The title serves as identity; contents are the same only when the titles and the descriptions
 * match, so a change in the description rebinds the row. A null title on the old item throws.
 */
public final class PromotionDiffCallback
        extends DiffUtil.ItemCallback<Announcement> {

    @Override
    public final boolean areItemsTheSame(@NonNull final Announcement oldItem,
                                         @NonNull final Announcement newItem) {

        String oldId = oldItem.getTitle();

        String newId = newItem.getTitle();

        return oldId.equals(newId);
    }

    @Override
    public final boolean areContentsTheSame(@NonNull final Announcement oldItem,
                                            @NonNull final Announcement newItem) {

        String oldTitle = oldItem.getTitle();

        String newTitle = newItem.getTitle();

        return oldTitle.equals(newTitle) && Objects.equals(oldItem.getDescription(), newItem.getDescription());
    }

}
