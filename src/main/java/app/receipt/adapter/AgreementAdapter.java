/*
 * Lists agreements as plain TextViews built in code, with no layout inflated. Each row shows the
 * agreement_row_map string formatted with that agreement's id. The list is kept as passed in, not
 * copied, so rows follow the caller's order.
 */
package app.receipt.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import java.util.List;

import api.response.UserAgreementInfo;

/**
 * Rows of the agreement dialog (AgreementDialogFragment): one line per updated agreement the user is
 * asked to accept, in the order the dialog sorted them.
 */
public final class AgreementAdapter extends RecyclerView.Adapter<AgreementAdapter.AgreementViewHolder> {
    public final List<UserAgreementInfo> agreements;

    public AgreementAdapter(List<UserAgreementInfo> agreements) {
        this.agreements = agreements;
    }

    @Override
    public AgreementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Full width and wrapping height, so each row spans the list and grows with its text.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AgreementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgreementViewHolder holder, int position) {
        UserAgreementInfo info = agreements.get(position);
        TextView view = (TextView) holder.itemView;
        // Only the agreement's id is shown; the other fields of the entry are not read.
        view.setText(view.getContext().getString(R.string.agreement_row_map, info.getAgreementId()));
    }

    @Override
    public int getItemCount() {
        return agreements.size();
    }

    public static final class AgreementViewHolder extends RecyclerView.ViewHolder {
        public AgreementViewHolder(TextView view) {
            super(view);
        }
    }
}
