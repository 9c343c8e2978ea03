/*
 * Holds a section header row and fills it from a HeaderModel. bind shows or hides the text and
 * picks its colour and size from a style code. It overrides the padding only where the model gives
 * a non-zero value, and it hides the filter area and the detail button. Taps on those two views go
 * to the shared OnItemClickListener with the row position.
 */
package app.receipt.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import androidx.core.content.ContextCompat;

public final class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Context context;
    public final Button headerDetailButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout filterLayout;
    public final TextView headerText;
    public final OnItemClickListener listener;

    public HeaderViewHolder(Context context, View model, OnItemClickListener listener) {
        super(model);
        this.context = context;
        headerLayout = model.findViewById(R.id.header_layout);
        headerText = model.findViewById(R.id.header_text);
        filterLayout = model.findViewById(R.id.filter_layout);
        TextView filterName = model.findViewById(R.id.filter_name);
        filterLayout.setOnClickListener(this);
        headerDetailButton = model.findViewById(R.id.header_detail_btn);
        headerDetailButton.setOnClickListener(this);
        this.listener = listener;
    }

    public final void bind(HeaderItem item) {
        HeaderModel header = item.header;

        // Null or empty text sets the label to GONE, so it takes no space. Clearing the text also
        // keeps a recycled holder from showing an earlier header's text.
        if ((header.text != null) && !header.text.isEmpty()) {
            headerText.setText(header.text);
            headerText.setVisibility(View.VISIBLE);
        } else {
            headerText.setText("");
            headerText.setVisibility(View.GONE);
        }

        // Codes 0 to 3 each set a colour and a size. Any other value leaves whatever an earlier
        // bind set on this recycled view.
        switch (header.textStyle) {
            case 1:
                headerText.setTextColor(ContextCompat.getColor(context, R.color.danger));
                headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case 2:
                headerText.setTextColor(ContextCompat.getColor(context, R.color.cool_gray));
                headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            case 3:
                headerText.setTextColor(ContextCompat.getColor(context, R.color.dark_navy));
                headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case 0:
                headerText.setTextColor(ContextCompat.getColor(context, R.color.cool_gray));
                headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        ConstraintLayout.LayoutParams textParam = (ConstraintLayout.LayoutParams) headerText.getLayoutParams();
        // Removes the end-to-end constraint, so the text is no longer tied to the parent's end
        // edge.
        textParam.endToEnd = ConstraintLayout.LayoutParams.UNSET;

        int paddingTop = headerLayout.getPaddingTop();
        // A value of 0 keeps the current padding, which on a recycled row may be an earlier bind's
        // override. A non-zero value such as 24.7 becomes 24 pixels because the cast truncates.
        if (header.paddingTop != 0) {
            paddingTop = (int) header.paddingTop;
        }
        int paddingBottom = headerLayout.getPaddingBottom();
        if (header.paddingBottom != 0) {
            paddingBottom = (int) header.paddingBottom;
        }
        headerLayout.setPadding(headerLayout.getPaddingLeft(), paddingTop, headerLayout.getPaddingRight(), paddingBottom);
        // Both are hidden on every bind, whatever the model holds.
        filterLayout.setVisibility(View.GONE);
        headerDetailButton.setVisibility(View.GONE);
    }


    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
