/*
 * Shows the user's missions in a swipe-refreshable list with filtering, start, quit and detail
 * actions. onViewCreated wires the adapter, obtains MissionViewModel, observes its three LiveData
 * streams and posts the first onRefresh. missionsState rebuilds all rows through buildItems,
 * historyState appends a page in place of the trailing "more" row, and actionState reports failed
 * actions. items mirrors the adapter rows while missions holds only Mission objects, and click
 * positions become indexes into missions by counting MissionItem rows. filterType is shared by the
 * filter sheet, refresh, paging and the empty-view text.
 */
package app.mission;

import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.MainActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;
import app.dialog2.WebViewFragment;
import app.databinding.MissionListBindingBase;
import app.filter2.ButtonItem;
import app.filter2.FilterBottomSheet;
import app.filter2.FilterItem;
import app.model.Mission;
import app.receipt.adapter.HeaderItem;
import app.receipt.adapter.HeaderModel;
import app.receipt.adapter.LabelModel;
import app.receipt.adapter.MissionData;
import app.receipt.adapter.MissionItem;
import app.receipt.adapter.OnItemClickListener;
import app.receipt.adapter.Refreshable;
import app.receipt.adapter.ReceiptItemAdapter;
import app.util.AppUtils;
import api.response.ListResponse;

public class MissionFragment extends LegacyBaseFragment implements OnItemClickListener, Refreshable, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onViewCreated; every handler that calls it relies on the view having been created
     * first.
     */
    public MissionViewModel viewModel;
    /**
     * Inflated in onCreateView and read by every view update below.
     */
    public MissionListBindingBase binding;
    /**
     * Created in onViewCreated; its context loads the strings for, and shows, the start and quit
     * dialogs.
     */
    public AlertDialogs dialogHelper;
    /**
     * Time of the last filter click, ignored ones included, used by the 300 ms debounce in
     * filterClickListener.
     */
    public long lastClickTime;
    /**
     * Only hasCachedValue() is read, to show or hide tvAdditionalMsg.
     */
    public PreferenceHelper preferenceHelper;

    /**
     * Holds the same rows as the adapter, in order: HeaderItem, MissionItem and a trailing
     * LabelModel when more pages exist. Click positions index into it, so every change made to the
     * adapter is made here too.
     */
    public ArrayList items = new ArrayList();
    public ReceiptItemAdapter adapter;
    /**
     * Number of header rows added by the last buildItems call that created headers.
     */
    public int headerCount;
    /**
     * Missions in row order. It is the list object from the last full response, and history pages
     * are added to its end.
     */
    public List<Mission> missions = new ArrayList<>();
    /**
     * Mission index of the last tapped row, read later by actionListener when the bottom sheet
     * reports a choice.
     */
    public int selectedIndex;

    public static final int FILTER_ALL = 0;
    /**
     * 0 loads the full list; 1 and 2 are passed to loadMissionsPage as the state, and to
     * loadMissionHistory for later pages.
     */
    public int filterType = FILTER_ALL;


    @Override
    public void onItemClick(int position, View view) {
        if(items == null || items.size() == 0 || position < 0){
            return;
        }
        if (items.get(position) instanceof MissionItem) {
            // Header rows above the tapped row are subtracted to reach the mission index, clamped
            // at 0. Example: one header, tapped position 3 gives mission 2.
            int missionIndex = 0;
            // Counting the MissionItem rows before the tap skips every header wherever it sits:
            // for the rows header, mission, header, mission, a tap at 3 gives index 1.
            for (int i = 0; i < position; i++) {
                if (items.get(i) instanceof MissionItem) missionIndex++;
            }
            missionIndex = missionIndex>=0?missionIndex: 0;
            selectedIndex = missionIndex;
            // Starting asks for confirmation first; ActionCallback receives the mission index to
            // act on.
            if(view.getId() == R.id.start_mission_btn){
                ActionCallback listener = new ActionCallback(this, missionIndex);
                AlertDialogs.showShortImageDialog(dialogHelper.context, R.drawable.cover_mission_start, dialogHelper.context.getString(R.string.mission_start_popup_title),
                        dialogHelper.context.getString(R.string.mission_start_popup_content), dialogHelper.context.getString(R.string.mission_start_button), dialogHelper.context.getString(R.string.general_button_cancel), listener);
            } else if(view.getId() == R.id.mission_detail_btn){
                openMissionDetail(missionIndex);
            } else if(view.getId() == R.id.mission_more_action_btn){
                // The sheet offers quit and more info, and actionListener handles them as types 0
                // and 1, in the order they are added below.
                FilterBottomSheet filterSheet = new FilterBottomSheet();
                filterSheet.listener = actionListener;

                // Returns without showing the sheet if the fragment is no longer attached to an
                // activity.
                if (getActivity() == null) return;
                FragmentManager fm = getActivity().getSupportFragmentManager();
                ArrayList<ButtonItem> new_items = new ArrayList();
                new_items.add(new ButtonItem(getString(R.string.mission_quit_button)));
                new_items.add(new ButtonItem(getString(R.string.mission_more_info_button)));
                filterSheet.items.clear();
                filterSheet.items.addAll(new_items);
                Bundle bundle = new Bundle();
                bundle.putString("arg_filter_title", getString(R.string.mission_more_action));
                // The filter sheet opened by filterClickListener leaves this flag unset.
                bundle.putBoolean("arg_filter_button_type", true);
                filterSheet.setArguments(bundle);
                filterSheet.show(fm, "d");
            }
        } else if (items.get(position) instanceof LabelModel){
            // The LabelModel row is the "more" row from buildItems; the page it requests uses the
            // current filter and the view model's stored cursor.
            viewModel.loadMissionHistory(filterType);
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * Turns one response into adapter rows; the parameter items shadows the field, so here it
     * means the response. With shouldCreateHeaders, a header goes before the first mission, titled
     * by its state (1 ongoing, 2 complete, 3 unfinished, otherwise the plain list). Another header
     * goes before a state-0 mission that follows a state-1 one, so states 1, 1, 0 give header,
     * mission, mission, header, mission and headerCount 2. A "more" row is appended when the
     * response has a non-empty cursor.
     */
    public ArrayList buildItems(ListResponse items, boolean shouldCreateHeaders) {
        ArrayList<Object> list = new ArrayList<>();

        if(shouldCreateHeaders){
            // Reset only when headers are rebuilt; an appended page adds no headers and leaves the
            // count as it was.
            headerCount = 0;
        }

        for (int i = 0; i < items.getMissions().size(); i++) {

            Mission item = items.getMissions().get(i);

            if (shouldCreateHeaders) {
                HeaderModel header = null;

                if (i == 0) {
                    header = new HeaderModel();
                    // The first header has only bottom padding; the second one also gets top
                    // padding to separate it from the rows above.
                    header.paddingBottom = AppUtils.Dp2px(10f, getContext());
                    if (item.getState() == 1) {
                        header.text = getString(R.string.mission_section_title_ongoing);
                    } else if (item.getState() == 2) {
                        header.text = getString(R.string.mission_section_title_complete);
                    } else if (item.getState() == 3) {
                        header.text = getString(R.string.mission_section_title_unfinished);
                    } else {
                        header.text = getString(R.string.mission_section_title_mission_list);
                    }
                    list.add(new HeaderItem(header));
                    headerCount += 1;
                } else {
                    // Title difference: ongoing -> all list
                    if (items.getMissions().get(i - 1).getState() == 1 && item.getState() == 0) {
                        header = new HeaderModel();
                        header.text = getString(R.string.mission_section_title_mission_list);
                        header.paddingTop = AppUtils.Dp2px(10f, getContext());
                        header.paddingBottom = AppUtils.Dp2px(10f, getContext());

                        list.add(new HeaderItem(header));
                        headerCount += 1;
                    }
                }
            }

            MissionData data = new MissionData();
            data.state = item.getState();
            data.endTimeText = getString(R.string.mission_end_time, AppUtils.formatDateTime(item.getValidTo()));
            data.title = item.getTitle();
            data.missionType = item.getMissionType();
            // The cast truncates, so a value of 2.7 becomes 2.
            data.missionValue = (int)item.getMissionValue();
            data.progressValue = (float)item.getMissionProgressValue();

            data.rewardType = item.getRewardType();

            // #.# prints at most one decimal and drops a zero fraction: 12.34 prints 12.3 and 3.0
            // prints 3.
            NumberFormat formatter = new DecimalFormat("#.#");

            String subtitle = "";
            // Type 1 is shown as a distance. Type 2 and every other type choose singular or plural
            // text, singular for values up to 1.
            if (item.getMissionType() == 1) {
                subtitle = getString(R.string.mission_ride_mileage, formatter.format(item.getMissionValue()));

            } else if (item.getMissionType() == 2) {

                if(item.getMissionValue() <= 1) {
                    subtitle = getString(R.string.mission_battery_swap_count, formatter.format(item.getMissionValue()));
                } else {
                    subtitle = getString(R.string.mission_battery_swap_counts, formatter.format(item.getMissionValue()));
                }

            } else {
                if(item.getMissionValue() <= 1) {
                    subtitle = getString(R.string.mission_ride_count, formatter.format(item.getMissionValue()));
                } else {
                    subtitle = getString(R.string.mission_ride_counts, formatter.format(item.getMissionValue()));
                }
            }

            // State 3 adds the progress, so progress 2 of value 5 gives the suffix " (2/5)".
            if(item.getState() == 3) {
                subtitle = subtitle + " (" + formatter.format(item.getMissionProgressValue()) + "/" + formatter.format(item.getMissionValue()) + ")";
            }

            data.subtitle = subtitle;

            NumberFormat formatter2 = new DecimalFormat("#.#");
            if(item.getRewardType() == 1){

                // Only an exact 1.0 takes the singular text; 0.5 or 2 take the plural one.
                if (item.getRewardDiscountValue() == 1.0) {
                    data.rewardText = getString(R.string.mission_reward_gosharepass_value, formatter2.format(item.getRewardDiscountValue()));
                } else {
                    data.rewardText = getString(R.string.mission_reward_gosharepass_values, formatter2.format(item.getRewardDiscountValue()));
                }
            }
            else {
                data.rewardText = getString(R.string.mission_reward_coupon_discount, formatter2.format(item.getRewardDiscountValue()));
            }

            data.startTimeText = getString(R.string.mission_start_time, AppUtils.formatDateTime(item.getStartTime()));

            // A state-0 mission can be started only when the response's first mission is not in
            // state 1; for an appended page this is the page's first mission. Missions in other
            // states keep MissionData's default.
            if(item.getState() == 0) {
                if(items.getMissions().get(0).getState() == 1)
                    data.startable = false;
                else
                    data.startable = true;
            }

            list.add(new MissionItem(data));
        }

        // The "more" row is placed last, which the historyState observer relies on when it removes
        // the last row.
        if (items.getCursor() != null && !items.getCursor().isEmpty()) {
            LabelModel loadMore = new LabelModel(getString(R.string.trip_history_more));
            loadMore.count = 1;
            list.add(loadMore);
        }

        return list;
    }

    /**
     * Stores the chosen type before loading, so onRefresh, paging and the empty-view text all use
     * it. Types other than 0, 1 and 2 only change filterType.
     */
    public FilterBottomSheet.OnFilterSelectedListener filterListener = new FilterBottomSheet.OnFilterSelectedListener() {
        @Override
        public void onFilterSelected(int type) {
            filterType = type;

            if(type == FILTER_ALL){
                viewModel.loadMissions();
            } else if (type == 1) {
                viewModel.loadMissionsPage(1);
            } else if (type == 2) {
                viewModel.loadMissionsPage(2);
            }
            updateFilterTitle();
        }
    };

    /**
     * Builds a sheet entry whose second argument marks it as the current filter; the callers shown
     * pass 0, 1 or 2.
     */
    public FilterItem createFilterItem(int type){
        switch (type){
            case 0:
                return new FilterItem(getString(R.string.mission_filter_title_available), filterType == FILTER_ALL);
            case 1:
                return new FilterItem(getString(R.string.mission_filter_title_completed), filterType == 1);
            case 2:
                return new FilterItem(getString(R.string.mission_filter_title_unfinished), filterType == 2);

            default:
                return new FilterItem(getString(R.string.trip_history_filter_all), filterType == FILTER_ALL);

        }
    }

    /**
     * Any other filterType leaves the label unchanged.
     */
    public void updateFilterTitle(){
        if(filterType == FILTER_ALL){
            binding.filterName.setText(createFilterItem(FILTER_ALL).text);
        }
        else if (filterType == 1){
            binding.filterName.setText(createFilterItem(1).text);
        }
        else if(filterType == 2){
            binding.filterName.setText(createFilterItem(2).text);
        }
    }


    /**
     * Receives the choice from the more-action sheet; selectedIndex was set by the tap that opened
     * it.
     */
    public FilterBottomSheet.OnFilterSelectedListener actionListener = new FilterBottomSheet.OnFilterSelectedListener() {
        @Override
        public void onFilterSelected(int type) {
            if(type == 0){
                AlertDialogs.ActionCallback listener = new AlertDialogs.ActionCallback() {
                    @Override
                    public void onConfirm() {
                        // selectedIndex is read at confirm time. The result comes back through
                        // actionState, and a success reloads the list.
                        viewModel.submitMissionAction(1, missions.get(selectedIndex).getId());
                    }

                    @Override
                    public void onCancel() {

                    }
                };
                AlertDialogs.showShortImageDialog(dialogHelper.context, R.drawable.cover_alert, dialogHelper.context.getString(R.string.mission_quit_popup_title),
                        dialogHelper.context.getString(R.string.mission_quit_popup_content), dialogHelper.context.getString(R.string.mission_quit_popup_ok_button), dialogHelper.context.getString(R.string.mission_quit_popup_cancel_button), listener);
            } else if(type == 1) {
                openMissionDetail(selectedIndex);
            }
        }
    };

    /**
     * Expects a valid index into missions. Launch mode 1 opens the web URL in another app; any
     * other mode shows it in WebViewFragment through MainActivity.
     */
    public void openMissionDetail(int position) {
        if(missions.get(position).getUrlLaunchMode() == 1) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(missions.get(position).getWebUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Nothing happens when no installed activity can handle the URL or the fragment has no
            // context.
            if (getContext() != null && browserIntent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(browserIntent);
            }
        }
        else {
            Fragment dialog = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("arg_url", missions.get(position).getWebUrl());
            dialog.setArguments(bundle);
            // Handed to MainActivity to show; without an activity the detail is not opened.
            if (getActivity() != null)
                ((MainActivity) getActivity()).onPermissionResult(dialog, dialog.getTag(), null);
        }
    }

    // Switches between the mission list and the empty placeholder for the current filter
    public void showEmptyView(boolean isEmpty) {
        binding.noMissionLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.missionRecyclerview.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            if (filterType == 1) {
                binding.noMissionText.setText(getString(R.string.mission_no_complete_mission));
            } else if (filterType == 2) {
                binding.noMissionText.setText(getString(R.string.mission_no_unfinished_mission));
            } else {
                binding.noMissionText.setText(getString(R.string.mission_no_available_mission));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {

        // Only inflates the layout; the view model and observers are set up later, in
        // onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.mission_fragment, container, false, null);
        binding.onRefresh();
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        if (filterType == 0) {
            viewModel.loadMissions();
        } else {
            viewModel.loadMissionsPage(filterType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // set image size
        Matrix matrix=binding.filterImg.getImageMatrix();
        // Scales the filter image so its natural width fills the screen: a 360 px wide drawable on
        // a 1080 px screen is scaled by 3.
        float imageWidth = binding.filterImg.getDrawable().getIntrinsicWidth();
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        float scaleRatio = screenWidth/imageWidth;
        matrix.postScale(scaleRatio, scaleRatio);
        binding.filterImg.setImageMatrix(matrix);

        binding.missionRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReceiptItemAdapter(getContext(), new ArrayList<Object>());
        // The fragment serves as both the load-more listener and the row click listener.
        adapter.loadMoreListener = this;
        adapter.listener = this;
        binding.missionRecyclerview.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        binding.mainLayout.setOnClickListener(filterClickListener);
        updateFilterTitle();

        // Must come before the observers and before any refresh runs; settingsHelper is passed to
        // ViewModelProvider as the factory.
        viewModel = new ViewModelProvider(this, settingsHelper).get(MissionViewModel.class);

        // Was DelayedAction kind 16: the first load, with the current filter.
        new Handler(Looper.getMainLooper()).postDelayed(this::onRefresh, 100);

        dialogHelper = new AlertDialogs(getContext());
        viewModel.missionsState.observe(getViewLifecycleOwner(), resource -> {
            // Was ResponseObserver kind 8: a settled list replaces the rows; a failure shows the
            // empty state, with the network dialog when offline.
            if (resource.isNotLoading()) {
                if (resource.hasData()) {
                    ListResponse listResponse = resource.data;
                    // The response's list replaces missions, so earlier appended pages are
                    // dropped. On an empty list the old rows stay in the adapter but are hidden.
                    if ((missions = listResponse.getMissions()).size() == 0) {
                        showEmptyView(true);
                    } else {
                        showEmptyView(false);
                        items = buildItems(listResponse, true);
                        adapter.replaceItems(items);
                        // Returns to the top after a full reload.
                        binding.missionRecyclerview.scrollToPosition(0);
                    }
                } else {
                    showEmptyView(true);
                    if (!AppUtils.hasInternetConnection(getContext())) {
                        AlertDialogs.showNetworkErrorDialog(getContext());
                    }
                }
                // Stops the spinner after both success and failure; a loading resource turns it on
                // below.
                binding.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            binding.swipeRefreshLayout.setRefreshing(true);
        });
        viewModel.historyState.observe(getViewLifecycleOwner(), resource -> {
            // Was UiEventObserver kind 7: a next page replaces the "more" row with its missions.
            if (resource.isNotLoading() && resource.hasData()) {
                ListResponse response = resource.data;
                // Pages are requested only from the "more" row, which buildItems places last, so
                // removing the last row removes that row.
                List<Mission> page = response.getMissions();
                missions.addAll(page);
                items.remove(items.size() - 1);
                adapter.removeLastItem();
                // An empty page still drops the "more" row, which ends paging in the list.
                if (page.size() > 0) {
                    // Built without headers, and ending with a new "more" row when this page has a
                    // cursor.
                    ArrayList pageItems = buildItems(response, false);
                    items.addAll(pageItems);
                    adapter.appendItems(pageItems);
                }
            }
        });
        viewModel.actionState.observe(getViewLifecycleOwner(), resource -> {
            // Was ObserverWrapper kind 7: a failed start or quit is reported; the list reloads
            // itself after a success.
            if (resource.isNotLoading() && resource.status != app.result2.LoadState.SUCCESS) {
                if (!AppUtils.hasInternetConnection(getContext())) {
                    AlertDialogs.showNetworkErrorDialog(getContext());
                } else {
                    dialogHelper.showTryAgainLaterDialog(null);
                }
            }
        });

        // Checked once each time the view is created.
        if (preferenceHelper.hasCachedValue()) {
            binding.tvAdditionalMsg.setVisibility(View.VISIBLE);
        } else {
            binding.tvAdditionalMsg.setVisibility(View.GONE);
        }
    }

    public View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            /* ignore rapid click */
            long currentTime = System.currentTimeMillis();
            // Taps less than 300 ms apart are ignored, and each ignored tap still moves
            // lastClickTime. After a long pause, taps at 0, 200 and 450 ms open the sheet only at
            // 0, since 450 is 250 ms after 200.
            if(Math.abs(lastClickTime - currentTime) < FILTER_CLICK_INTERVAL){
                lastClickTime = currentTime;
                return;
            }
            lastClickTime = currentTime;

            FilterBottomSheet filterSheet = new FilterBottomSheet();
            filterSheet.listener = filterListener;

            // Returns without a sheet if the fragment is detached.
            if (getActivity() == null) return;
            FragmentManager fm = getActivity().getSupportFragmentManager();
            ArrayList<FilterItem> new_items = new ArrayList();
            // Entries are added in filter order 0, 1, 2, the types that filterListener handles.
            new_items.add(createFilterItem(FILTER_ALL));
            new_items.add(createFilterItem(1));
            new_items.add(createFilterItem(2));
            filterSheet.items.clear();
            filterSheet.items.addAll(new_items);
            Bundle bundle = new Bundle();
            bundle.putString("arg_filter_title", getString(R.string.mission_filter_bottom_panel_title));
            filterSheet.setArguments(bundle);
            filterSheet.show(fm, "d");
        }
    };

    private final static int FILTER_CLICK_INTERVAL = 300;   //300ms



}
