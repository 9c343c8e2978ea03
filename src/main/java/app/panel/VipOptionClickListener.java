/*
 * Click handler that opens the filter bottom sheet over the map fragment. It drops clicks while
 * the fragment is locked or within 300 ms of the previous tap. It then builds a FilterBottomSheet
 * whose callback is a VipToggleListener. The sheet receives the station visibility, the corporate
 * VIP flags and the rental state as arguments before it is shown.
 */
package app.panel;

import android.os.Bundle;
import android.view.View;

import app.di.CardFieldHelper;
import app.filter.FilterBottomSheet;

public final class VipOptionClickListener implements View.OnClickListener {
    public final MapFragment fragment;

    public VipOptionClickListener(MapFragment paramMapFragment) {
        this.fragment = paramMapFragment;
    }

    @Override
    public final void onClick(View paramView) {
        MapFragment localMapFragment = this.fragment;
        if (localMapFragment.isClickLocked) {
            return;
        }
        long l = System.currentTimeMillis();
        // Ignore taps that come within 300 ms of the previous one
        if (Math.abs(localMapFragment.lastClickTime - l) < 300L) {
            // A rejected tap still moves lastClickTime forward, so a steady burst stays blocked.
            // With taps at 0, 200 and 400 ms, only the first opens the sheet.
            localMapFragment.lastClickTime = l;
            return;
        }
        localMapFragment.lastClickTime = l;
        VipToggleListener toggleListener = new VipToggleListener(this);
        FilterBottomSheet localFilterBottomSheet = new FilterBottomSheet();
        localFilterBottomSheet.callback = toggleListener;
        // The sheet is built before this check, but nothing is shown when the fragment has no
        // activity.
        if (localMapFragment.getActivity() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Station visibility is read directly from its preference key and is false when unset.
        bundle.putBoolean("arg_gostation_ischecked", localMapFragment.passViewModel.getPreferences().prefs.getBoolean("pref_key_station_visible", false));
        bundle.putBoolean("arg_corporate_is_vip", localMapFragment.passViewModel.getPreferences().getCorporateVip());
        bundle.putBoolean("arg_corporate_is_vip_select", localMapFragment.passViewModel.getPreferences().getCorporateVipSelect());
        bundle.putInt("arg_rental_state", localMapFragment.rentalViewModel.rentalState);
        localFilterBottomSheet.setArguments(bundle);
        localFilterBottomSheet.show(localMapFragment.getActivity().getSupportFragmentManager(), "a");
    }
}
