/*
 * Bottom sheet dialog that lists the entries in items and reports which one was tapped. Its
 * arguments set the title, and a button-type flag hides the divider and changes the footer height.
 * onViewCreated gives the adapter this same list and makes the sheet its click listener. A row
 * click passes the row's position to listener and then dismisses the sheet, while the close button
 * only dismisses it.
 */
package app.filter2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galmetia.goshare.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import app.receipt.adapter.OnItemClickListener;

import app.databinding.FilterListBindingBase;

/**
 * Filter bottom sheet dialog fragment showing a RecyclerView with [FilterAdapter].
 */
public class FilterBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener, OnItemClickListener {

    /**
     * Filled by the caller with FilterItem or ButtonItem entries, and shared by reference with the
     * adapter.
     */
    public final ArrayList items = new ArrayList<>();
    public FilterListBindingBase binding;
    /**
     * Optional; when null, a tapped row only dismisses the sheet.
     */
    public FilterBottomSheet.OnFilterSelectedListener listener;

    @Override
    public final int getTheme() {
        return R.style.FilterBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only the close button registers this listener.
        if (view.getId() == R.id.close_btn) {
            this.dismiss();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FilterListBindingBase) a5.e_2.b(inflater, R.layout.filter_list_dialog_fragment, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.closeButton.setOnClickListener(this);
        // Without arguments, the title stays unset and the default divider and footer remain.
        if (this.getArguments() != null) {
            String title = this.getArguments().getString("arg_filter_title");

            binding.titleText.setText(title);

            // A missing flag counts as false, which keeps the plain filter-list look.
            boolean buttonType = this.getArguments().getBoolean("arg_filter_button_type", false);

            if (buttonType) {
                // button-type list: hide the divider and resize the footer
                binding.divider.setVisibility(View.GONE);
                binding.footer.getLayoutParams().height = this.getResources().getDimensionPixelSize(R.dimen.filter_list_button_footer_height);
            }
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager((Context) this.getContext()));

        Context context = this.getContext();

        ArrayList items = this.items;

        FilterAdapter adapter = new FilterAdapter(context, items);
        // Set before setAdapter, so every holder the adapter creates receives this sheet as its
        // listener.
        adapter.listener = this;

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onItemClick(int position, View view) {
        FilterBottomSheet.OnFilterSelectedListener listener = this.listener;
        if (listener != null) {
            // The position is the row's adapter position, which is an index into items, button
            // rows included.
            listener.onFilterSelected(position);
        }

        // Dismisses even when no listener is set.
        this.dismiss();
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(int position);

    }
}
