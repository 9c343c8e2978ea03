/*
 * Shows the signed-in user's trip history as a list of header rows, trip cards and a tappable
 * "more" label, narrowed by an All, Personal or Business filter. onViewCreated wires the adapter,
 * takes the activity-scoped HistoryDetailViewModel and observes two results: tripsResult rebuilds
 * the whole items list from a first page, and moreTripsResult appends a later page in place of the
 * trailing label. filterType is the shared state that decides which view model call runs on
 * pull-to-refresh, filter selection and label taps, and which empty message appears. Tapping a
 * card opens HistoryDetailFragment through MainActivity with the trip id.
 */
package trip.history;

import androidx.databinding.DataBindingUtil;
import app.receipt.adapter.CardData;
import app.receipt.adapter.CardItem;
import app.receipt.adapter.HeaderItem;
import app.receipt.adapter.HeaderModel;
import app.receipt.adapter.LabelModel;
import app.receipt.adapter.OnItemClickListener;
import app.receipt.adapter.ReceiptItemAdapter;
import app.receipt.adapter.Refreshable;
import app.dialog2.LegacyBaseFragment;
import app.databinding.HistoryBindingBase;
import app.filter2.FilterBottomSheet;
import app.filter2.FilterItem;
import logging.Logger2;
import app.model.RentalHistory;
import app.util.AppUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HistoryFragment extends LegacyBaseFragment implements OnItemClickListener, Refreshable, SwipeRefreshLayout.OnRefreshListener {

    public HistoryBindingBase   binding;
    public ReceiptItemAdapter adapter;
    public List<RentalHistory> trips = new ArrayList<>();
    public boolean paymentErrorDetail;
    /**
     * Rows in display order, mixing HeaderItem, CardItem and LabelModel objects; onItemClick looks
     * positions up here, so it must match what was last handed to the adapter.
     */
    public ArrayList items = new ArrayList();
    
    // Filter state (0=All, 1=Personal, 2=Business)
    public int filterType = FILTER_ALL;
    public static final int FILTER_ALL = 0;
    
    @Inject
    public PreferenceHelper preferenceHelper;
    /**
     * Time in milliseconds of the last tap on the filter row, read and written only by
     * FilterClickListener to drop taps closer together than 300 ms.
     */
    public long lastClickTime;
    /**
     * Obtained from the activity's ViewModelProvider, so it can outlive this view and still hold
     * results delivered to an earlier one.
     */
    public HistoryDetailViewModel viewModel;
    public boolean isNavigating = false; // 防止重複點擊的標誌

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.history_fragment, container, false);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; rows arrive through replaceItems from the observers below. This fragment
        // receives both item clicks and the adapter's load-more callback.
        adapter = new ReceiptItemAdapter(getContext(), new ArrayList<>());
        adapter.listener = this;
        adapter.loadMoreListener = this;
        binding.historyRecyclerView.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        if(getArguments() != null) {
            paymentErrorDetail = getArguments().getBoolean("arg_enter_payment_error_detail");
        }
        
        // Setup filter label as clickable dropdown
        binding.contentLayout.setOnClickListener(filterClickListener);
        updateFilterLabel();

        viewModel = new ViewModelProvider(requireActivity(), settingsHelper).get(HistoryDetailViewModel.class);
        
        // Only refresh trips if sign in or locally stored data exists
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (AppUtils.isLoggedIn(preferenceHelper) || !preferenceHelper.getAccessToken().isEmpty()) {
                viewModel.refreshAll();
            } else {
                // Hide filter even if no token exists during initial load
                binding.contentLayout.setVisibility(View.INVISIBLE);
            }
        }, 100);

        viewModel.tripsResult.observe(getViewLifecycleOwner(), resource -> {
            // On data the empty state is decided before the list is rebuilt; buildTripItems is
            // called with headers, so the "more" label appears only for a first page of ten or
            // more trips.
            if (resource.hasData()) {
                List<RentalHistory> data = resource.data;
                
                // Show filter only when we have data
                binding.contentLayout.setVisibility(View.VISIBLE);
                
                boolean isEmpty = data == null || data.size() == 0;
                updateEmptyState(isEmpty);
                items.clear();
                items = buildTripItems(data, true);
                adapter.replaceItems(items);
            } else {
                adapter.replaceItems(new ArrayList());
            }
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        // Requires items to be non-empty with the "more" label last. On success the label is
        // removed and the new page is appended, and that page always ends with a fresh label. On
        // failure the label is swapped for a failure label, which is still a LabelModel, so
        // tapping it loads again.
        // A result the view model already held before this view existed belongs to an earlier
        // list, so its redelivery is skipped.
        final Object heldMoreResult = viewModel.moreTripsResult.getValue();
        viewModel.moreTripsResult.observe(getViewLifecycleOwner(), resource -> {
            if (heldMoreResult != null && resource == heldMoreResult) {
                return;
            }
            if (resource.hasData()) {
                List<RentalHistory> data = resource.data;
                items.remove(items.size() - 1);
                items.addAll(buildTripItems(data, false));
                adapter.replaceItems(items);

            } else {

                items.set(items.size() - 1, new LabelModel(getString(R.string.trip_history_more_failed)));
                adapter.replaceItems(items);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Refreshable callback with an empty body; further pages are requested from onItemClick when
     * the label row is tapped, not here.
     */
    @Override
    public void refresh() {
    }
    
    /**
     * Uses the same id mapping as FilterChangeListener: 1 asks for non-business trips, 2 for
     * business trips, and any other value reloads everything.
     */
    @Override
    public void onRefresh() {
        // Handle pull-to-refresh based on current filter
        if (filterType == 1) { // Personal
            viewModel.refreshTrips(false);
        } else if (filterType == 2) { // Business
            viewModel.refreshTrips(true);
        } else { // All
            viewModel.refreshAll();
        }
    }

    /**
     * Header rows and negative positions are ignored. A LabelModel tap, either the "more" label or
     * its failure replacement, loads the next page; for the All filter the load is skipped when
     * the view model's cursor is null or empty, while the filtered loads are always requested.
     */
    @Override
    public void onItemClick(int position, View view) {
        if (items != null && !items.isEmpty() && position >= 0) {
            if (items.get(position) instanceof CardItem) {
                String itemId = ((CardItem) items.get(position)).data.id;
                openTripDetail(itemId);
            } else if(items.get(position) instanceof LabelModel) {
                if (filterType == 1) { // Personal
                    viewModel.loadMore(false);
                } else if (filterType == 2) { // Business
                    viewModel.loadMore(true);
                } else { // All
                    if(viewModel.cursor != null && !viewModel.cursor.isEmpty()) {
                        viewModel.loadMoreAll();
                    }
                }
            }
        }
    }

    /**
     * The guard flag is cleared one second later whether or not navigation happens, so a second
     * tap inside that second is dropped even after a failed attempt. The detail fragment gets the
     * trip id under "arg_history_id"; its getTag() is null here because it has not been added to a
     * FragmentManager yet.
     */
    public final void openTripDetail(String id) {
        // 防止重複點擊
        if (isNavigating) {
            return;
        }
        isNavigating = true;

        // 1秒後重置標誌
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            isNavigating = false;
        }, 1000);

        if (getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof MainActivity) {
            Fragment detailFragment = new HistoryDetailFragment();
            Bundle args = new Bundle();
            args.putString("arg_history_id", id);
            detailFragment.setArguments(args);

            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.onPermissionResult(detailFragment, detailFragment.getTag(),
                    AppUtils.getSlideAnimIds());
        } else {
            Logger2.log("Failed to open history detail. activity: " + getActivity() + ", isDestroyed: " + (getActivity() != null && getActivity().isDestroyed()));
        }
    }

    /**
     * Turns one page of trips into rows; data must not be null, and the local list shadows the
     * items field, which is left untouched. With hasHeader, a bold outstanding-payment header
     * leads when the first trip has a nonzero payment result, otherwise a trip header does, and a
     * trip header is inserted wherever a nonzero result is followed by a zero one. For results [2,
     * 1, 0, 0] the rows are: outstanding header, card, card, trip header, card, card.
     */
    public final ArrayList buildTripItems(List<RentalHistory> data, boolean hasHeader) {
        ArrayList items = new ArrayList();
        for (int i = 0; i < data.size(); i++) {

            RentalHistory history = data.get(i);

            if(hasHeader) {
                if (i == 0) {
                    if (history.getPaymentResult() == 0) {
                        HeaderModel model = new HeaderModel();
                        model.text = getString(R.string.trip_overline_trip);
                        model.paddingBottom = AppUtils.dpToPx(10, getContext());
                        items.add(new HeaderItem(model));
                    } else {
                        HeaderModel model = new HeaderModel();
                        model.text = getString(R.string.title_outstanding_payment);
                        model.textStyle = Typeface.BOLD;
                        model.paddingBottom = AppUtils.dpToPx(10, getContext());
                        items.add(new HeaderItem(model));
                    }
                } else if(data.get(i - 1).getPaymentResult() != 0 && history.getPaymentResult() == 0) {
                    HeaderModel model = new HeaderModel();
                    model.text = getString(R.string.trip_overline_trip);
                    model.paddingBottom = AppUtils.dpToPx(10, getContext());
                    items.add(new HeaderItem(model));
                }
            }

            CardData cardData = new CardData();
            cardData.type = 0;
            cardData.id = history.getId();
            cardData.topTitle = AppUtils.formatDateTime(history.getStartTime());
            // Joined as plate, trip duration from start to end time, and distance, separated by "
            // / ".
            cardData.subTitle = history.getPlate() + " / " + AppUtils.formatRemainingTime(requireContext(), history.getStartTime(), history.getEndTime(), 0) + " / " + AppUtils.formatDistanceKm(requireContext(), history.getDistance());
            cardData.detail =  AppUtils.formatPrice(history.getCurrency(),  history.getPrice());
            cardData.status = 0;
            cardData.paid = (history.getPaymentResult() != 0);
            cardData.highlighted = false;
            cardData.startLatitude = history.getStartLatitude();
            cardData.startLongitude = history.getStartLongitude();
            cardData.endLatitude = history.getEndLatitude();
            cardData.endLongitude = history.getEndLongitude();
            cardData.serviceType = history.getServiceType();
            cardData.scooterModelCode = history.getScooterModelCode();
            cardData.hasUserPass = (history.getUserPassId() != null);
            items.add(new CardItem(cardData));
        }

        // Pages built with hasHeader false always end with a label; a first page gets one only
        // above nine trips, so ten trips add it and nine do not.
        if(!hasHeader || data.size() > 9) {
            LabelModel model = new LabelModel(getString(R.string.trip_history_more));
            model.count = 1;
            items.add(model);
        }

        return items;
    }

    // Filter logic
    public final FilterClickListener filterClickListener = new FilterClickListener();
    public final FilterChangeListener filterChangeListener = new FilterChangeListener();
    
    /**
     * lastClickTime is updated even for a dropped tap, so a run of quick taps keeps resetting the
     * window: taps at 0, 200 and 450 ms open the sheet only once, since the gaps of 200 and 250
     * are both under 300. Math.abs also drops a tap when the clock has moved back by less than 300
     * ms.
     */
    private class FilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            if(Math.abs(lastClickTime - currentTime) < 300L) {
                lastClickTime = currentTime;
                return;
            }
            
            lastClickTime = currentTime;
            
            FilterBottomSheet bottomSheet = new FilterBottomSheet();
            bottomSheet.listener = filterChangeListener;
            if (getActivity() == null) return;
            
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            ArrayList<FilterItem> filterItems = new ArrayList<>();
            // Options go in id order 0, 1, 2, each marked selected when it equals the current
            // filterType.
            filterItems.add(createFilterItem(0));
            filterItems.add(createFilterItem(1));
            filterItems.add(createFilterItem(2));
            
            bottomSheet.items.addAll(filterItems);
            Bundle bundle = new Bundle();
            bundle.putString("arg_filter_title", getString(R.string.trip_history_filter_title));
            bottomSheet.setArguments(bundle);
            bottomSheet.show(fragmentManager, "d");
        }
    }

    /**
     * filterType is stored before the reload so later refreshes, label taps and empty messages use
     * the new filter. An id outside 0 to 2 is stored without starting a load, and
     * updateFilterLabel then leaves the title text as it was.
     */
    private class FilterChangeListener implements FilterBottomSheet.OnFilterSelectedListener {
        @Override
        public void onFilterSelected(int id) {
            filterType = id;
            switch (id) {
                case 0: // All
                    viewModel.refreshAll();
                    break;
                case 1: // Personal (not B2B)
                    viewModel.refreshTrips(false);
                    break;
                case 2: // Business
                    viewModel.refreshTrips(true);
                    break;
            }
            updateFilterLabel();
        }
    }

    /**
     * Gives the label and selected flag for a filter id; an unknown id falls back to the All
     * label, selected only while filterType is 0.
     */
    public final FilterItem createFilterItem(int id) {
        switch (id) {
            case 0: return new FilterItem(getString(R.string.trip_history_filter_all), filterType == 0);
            case 1: return new FilterItem(getString(R.string.trip_history_filter_personal), filterType == 1);
            case 2: return new FilterItem(getString(R.string.trip_history_filter_business), filterType == 2);
            default: return new FilterItem(getString(R.string.trip_history_filter_all), filterType == 0);
        }
    }

    /**
     * Shows either the no-history layout or the list, never both; only the Business filter (2)
     * gets its own empty message, every other value uses the general one.
     */
    public final void updateEmptyState(boolean isEmpty) {
        binding.noHistoryLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.historyRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            if(filterType != 2) {
                binding.noHistoryText.setText(getString(R.string.trip_body_history_empty));
            } else {
                binding.noHistoryText.setText(getString(R.string.trip_history_no_business_record));
            }
        }
    }

    /**
     * Does nothing without a login or stored token, so the row keeps whatever visibility it had.
     * Otherwise the row is shown and its title follows filterType; for a value outside 0 to 2 the
     * title is left unchanged. It runs in onViewCreated before the view model exists and again
     * after each filter choice.
     */
    public final void updateFilterLabel() {
        if (AppUtils.isLoggedIn(preferenceHelper) || !preferenceHelper.getAccessToken().isEmpty()) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            
            if(filterType == 0) {
                binding.mainTitle.setText(createFilterItem(0).text);
            } else if(filterType == 1) {
                binding.mainTitle.setText(createFilterItem(1).text);
            } else if(filterType == 2) {
                binding.mainTitle.setText(createFilterItem(2).text);
            }
        }
    }
}
