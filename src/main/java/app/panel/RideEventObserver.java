/*
 * Routes values from several observed streams into the UI of one MapFragment, and the branch is
 * picked by the eventType fixed at construction. Type 0 takes a Resource holding UserPurchases: it
 * toggles the fragment's loading state and, once data arrives, builds the business-allowance
 * dialog. Type 1 takes a Boolean that can trigger a user-status refresh. Type 2 takes an Integer
 * code and picks one dialog, screen or fragment for it. Any other type asks the map controller for
 * the current location. Each instance must observe a stream whose values match its type's cast,
 * because the cast fails at runtime otherwise.
 */
package app.panel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.dialog2.AlertDialogs;
import app.dialog2.CloseDialogListener;
import app.dialog2.DialogActionListener;
import app.dialog2.DismissClickListener;
import app.map.ScooterMapController;
import app.model.ScooterPlan;
import app.model.ScooterRide;
import app.model.UserPurchases;
import app.rental.RentalViewModel;
import app.result2.Resource;
import app.util.AppUtils;
import com.galmetia.goshare.R;
import cynevik.CyneVikDialog;

import java.util.List;

/**
 * Implements the raw Observer, so onChanged receives a plain Object and each branch casts it to
 * the type its stream is expected to carry.
 */
public final class RideEventObserver implements Observer {

    /**
     * Selects the branch in onChanged. Values 0, 1 and 2 have their own handling, and every other
     * value goes to the default branch that requests the current location.
     */
    public final int eventType;

    /**
     * Fragment whose fields (alertDialogs, rentalViewModel, mapController, preferenceHelper,
     * listener) are read on each change, and whose returnDialog field is overwritten for code 5.
     */
    public final MapFragment mapFragment;

    /**
     * Both fields are final, so an instance keeps one branch and one fragment for its whole life.
     * A different stream needs its own instance.
     */
    public RideEventObserver(MapFragment mapFragment, int eventType) {
        this.eventType = eventType;
        this.mapFragment = mapFragment;
    }

    /**
     * Dispatches on eventType. Each branch returns or breaks without rethrowing, so a value that
     * fits no case in the code switch has no effect at all.
     */
    @Override
    public final void onChanged(Object obj) {
        // Local alias for the fragment. The callbacks created below capture this reference, not
        // the observer.
        final MapFragment mapFragment = this.mapFragment;
        switch (this.eventType) {
            case 0: {
                Resource resource = (Resource) obj;
                // A resource that is still loading only turns the fragment's loading state on. The
                // data, missing-data and error paths further down each set it back to false before
                // returning.
                if (!resource.isNotLoading()) {
                    mapFragment.setLoading(true);
                    return;
                }
                // A resource with data leads to the dialog. One that is neither loading nor
                // holding data falls through to the error handling at the end of this case.
                if (resource.hasData()) {
                    UserPurchases userPurchases = (UserPurchases) resource.data;
                    // If the purchases, their plan part or their business list is absent, loading
                    // is cleared and nothing is shown. The getters below can then be called
                    // without null checks.
                    if (userPurchases == null || userPurchases.getUserGovAddiPurchases() == null || userPurchases.getBusinesses() == null) {
                        mapFragment.setLoading(false);
                        return;
                    }
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so a detached fragment fails here, before any dialog work starts.
                    final Context context = mapFragment.requireContext();
                    // Both texts come from the same business list. Either may come back null or
                    // empty, and the checks before setText keep the layout's own text in that
                    // case.
                    String discountText = RentalViewModel.formatDiscountText(userPurchases.getBusinesses());
                    String tripText = RentalViewModel.formatTripLimitText(userPurchases.getBusinesses());
                    // Plan id and validity bounds are read up front. The bounds go through
                    // AppUtils.formatDate when the period line is filled in.
                    final long planId = userPurchases.getUserGovAddiPurchases().getPlanId();
                    final long periodStart = userPurchases.getUserGovAddiPurchases().getValidFrom();
                    final long periodEnd = userPurchases.getUserGovAddiPurchases().getValidTo();
                    if (context == null) {
                        mapFragment.setLoading(false);
                        return;
                    }
                    // The dialog is created empty and given the inflated custom layout, so all
                    // titles, texts and buttons come from that view rather than the builder.
                    final AlertDialog dialog = new AlertDialog.Builder(context).create();
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.business_ride_info_dialog, (ViewGroup) null);
                    dialog.setView(dialogView);
                    // "window" is the value of Context.WINDOW_SERVICE, which returns the
                    // WindowManager used to measure screen height.
                    WindowManager windowManager = (WindowManager) context.getSystemService("window");
                    float height;
                    // On API 30 and later the height comes from the current window bounds. Older
                    // versions read the real metrics of the default display. Both give pixels, so
                    // the 1920 comparisons below are in pixels.
                    if (Build.VERSION.SDK_INT >= 30) {
                        height = windowManager.getCurrentWindowMetrics().getBounds().height();
                    } else {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
                        height = displayMetrics.heightPixels;
                    }
                    ConstraintLayout constraintLayout = (ConstraintLayout) dialogView.findViewById(R.id.title_layout);
                    // Heights of 1920 px or less get a compact layout. For example, a 1920 px
                    // screen gets the reduced minimum height and margins, while a 2400 px screen
                    // keeps the values from the layout file. setMinHeight takes raw pixels, so 66
                    // is not scaled by density.
                    if (height <= 1920.0f) {
                        constraintLayout.setMinHeight(66);
                    }
                    TextView titleView = (TextView) dialogView.findViewById(R.id.dialog_title);
                    if (height <= 1920.0f) {
                        // The compact margins are passed through AppUtils.Dp2px and then truncated
                        // to int. They are written into the existing layout params, so the title
                        // keeps its other layout rules.
                        ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
                        titleParams.topMargin = (int) AppUtils.Dp2px(14.0f, context);
                        titleParams.bottomMargin = (int) AppUtils.Dp2px(14.0f, context);
                    }
                    // The title text is set the same way whatever the screen height; only the
                    // spacing depends on it.
                    titleView.setText(context.getString(R.string.business_allowance_dialogue_title));
                    TextView spendingView = (TextView) dialogView.findViewById(R.id.spending_allowance_detail);
                    TextView tripView = (TextView) dialogView.findViewById(R.id.trip_allowance_detail);
                    // Only a non-empty text replaces the view's content. Null and "" both leave
                    // whatever the layout defines.
                    if (discountText != null && !discountText.isEmpty()) {
                        spendingView.setText(discountText);
                    }
                    if (tripText != null && !tripText.isEmpty()) {
                        tripView.setText(tripText);
                    }
                    ((TextView) dialogView.findViewById(R.id.plan_detail)).setText(context.getString(R.string.addon_plan_name_title));
                    ((TextView) dialogView.findViewById(R.id.plan_detail_detail)).setText(String.format(context.getString(R.string.addon_plan_detail), String.valueOf(planId)));
                    ((TextView) dialogView.findViewById(R.id.period_detail)).setText(String.format(context.getString(R.string.addon_plan_period), AppUtils.formatDate(periodStart), AppUtils.formatDate(periodEnd)));
                    // The confirm button shares the compact rule. On short screens both its
                    // margins and its width and height are overridden.
                    Button button = (Button) dialogView.findViewById(R.id.btn_confirm);
                    if (height <= 1920.0f) {
                        ViewGroup.MarginLayoutParams buttonParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
                        buttonParams.topMargin = (int) AppUtils.Dp2px(8.0f, context);
                        buttonParams.bottomMargin = (int) AppUtils.Dp2px(8.0f, context);
                        // Width and height are given explicitly here, so on short screens they
                        // replace any size or wrap setting from the layout.
                        buttonParams.height = (int) AppUtils.Dp2px(42.0f, context);
                        buttonParams.width = (int) AppUtils.Dp2px(120.0f, context);
                    }
                    button.setText(context.getString(R.string.general_button_ok));
                    // The listener receives the dialog it belongs to, which lets the OK button act
                    // on this dialog instance.
                    button.setOnClickListener(new DialogActionListener(1, dialog, null));
                    // Cancelable means back or an outside touch can also close the dialog, not
                    // only the OK button.
                    dialog.setCancelable(true);
                    dialog.show();
                    // ColorDrawable(0) is fully transparent, so the window background no longer
                    // draws around the custom layout.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Loading is cleared only after the dialog is showing, so a failure in the
                    // steps above leaves the loading state on.
                    mapFragment.setLoading(false);
                    return;
                }
                // Error path: showErrorDialog gets a null message in both arms, and loading is
                // then cleared so this branch ends like the others.
                if (resource.errorCode == 409) {
                    mapFragment.alertDialogs.showErrorDialog(null);
                } else {
                    mapFragment.alertDialogs.showErrorDialog(null);
                }
                mapFragment.setLoading(false);
                return;
            }
            // Only true triggers refreshUserStatus on the fragment's listener, and false is
            // ignored. A null Boolean would throw when it is unboxed.
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    mapFragment.listener.refreshUserStatus();
                    return;
                }
                return;
            case 2: {
                // The code decides the response. Codes not listed below, for example 36 or -2,
                // match no case and do nothing.
                Integer num = (Integer) obj;
                switch (num.intValue()) {
                    // -1 shows the generic error dialog with no custom message.
                    case -1:
                        mapFragment.alertDialogs.showErrorDialog(null);
                        break;
                    case 0:
                        // Login-required prompt. Its strings come from the fragment, while most
                        // other cases read them from alertDialogs.context, and
                        // LoginRedirectCallback receives the fragment.
                        mapFragment.alertDialogs.showDialog(mapFragment.getString(R.string.general_title_reminder), mapFragment.getString(R.string.dialog_body_login_required), mapFragment.getString(R.string.general_button_ok), mapFragment.getString(R.string.general_button_cancel), new LoginRedirectCallback(mapFragment));
                        break;
                    case 1: {
                        // Codes 1 and 2 show the same title, body and buttons. They differ only in
                        // the callback: RefreshActionCallback here, ReloadActionCallback for code
                        // 2.
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        RefreshActionCallback refreshActionCallback = new RefreshActionCallback(mapFragment);
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_reminder), context.getString(R.string.action_sheet_body_continue_registration), context.getString(R.string.general_button_ok), context.getString(R.string.general_button_cancel), refreshActionCallback);
                        break;
                    }
                    case 2: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        ReloadActionCallback reloadActionCallback = new ReloadActionCallback(mapFragment);
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_reminder), context.getString(R.string.action_sheet_body_continue_registration), context.getString(R.string.general_button_ok), context.getString(R.string.general_button_cancel), reloadActionCallback);
                        break;
                    }
                    // Code 3 uses the same outstanding-payment texts as code 26, but with
                    // ShowDetailCallback instead of DismissActionCallback.
                    case 3: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        ShowDetailCallback showDetailCallback = new ShowDetailCallback(mapFragment);
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_reminder), context.getString(R.string.infobar_body_complete_outstanding_payment), context.getString(R.string.general_button_pay_now), context.getString(R.string.general_button_cancel), showDetailCallback);
                        break;
                    }
                    case 4: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        // Information-only dialog. A null negative label and a null callback give
                        // a single OK button with no follow-up action.
                        alertDialogs.showDialog(context.getString(R.string.general_title_reminder), context.getString(R.string.error_dialog_body_payment_pending), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 5: {
                        // Code 5 opens the return dialog. For example, a rate of 0.2 with service
                        // type 1, rental state 3 and no user pass allows pausing; a user pass,
                        // service type 2 or state 5 would each turn it off.
                        double discountPercent = mapFragment.rentalViewModel.getDiscountPercent();
                        ScooterRide scooterRide = mapFragment.rentalViewModel.currentScooter;
                        boolean isServiceTypeTwo = scooterRide.getServiceType() == 2;
                        boolean hasUserPass = scooterRide.hasUserPass();
                        boolean isStatusFive = mapFragment.rentalViewModel.rentalState == 5;
                        mapFragment.rentalViewModel.getDiscountPercent();
                        // pausing is only offered when a pause rate exists
                        boolean canSwitchToPause = discountPercent != 0.0d && !isServiceTypeTwo && !isStatusFive && !hasUserPass;
                        // A new fragment is stored on mapFragment.returnDialog, replacing any
                        // earlier reference, so later fragment code works with this instance.
                        mapFragment.returnDialog = new ReturnDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("key_can_switch_to_pause", canSwitchToPause);
                        bundle.putDouble("key_pause_rate", discountPercent);
                        mapFragment.returnDialog.setArguments(bundle);
                        // The map fragment is the dialog's listener, so choices made in the return
                        // dialog go back to it.
                        mapFragment.returnDialog.setListener(mapFragment);
                        FragmentManager supportFragmentManager = mapFragment.getActivity().getSupportFragmentManager();
                        // Added on top of the activity's content view and put on the back stack,
                        // so Back pops it off.
                        supportFragmentManager.beginTransaction().add(android.R.id.content, mapFragment.returnDialog, null).addToBackStack(null).commit();
                        break;
                    }
                    // Codes 6 to 10, 12, 13, 15, 19 and 21 to 25 all follow this shape: a title, a
                    // body, an OK button and no callback.
                    case 6: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_dialog_body_come_closer), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 7: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_dialog_body_reservation_failed), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 8: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_dialog_body_dl_contact_support), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 9: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_dialog_remind_trunk_open_issue), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 10: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_dialog_remind_motor_off_issue), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 11: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        ContactSupportCallback contactSupportCallback = new ContactSupportCallback(mapFragment);
                        Context context = alertDialogs.context;
                        // Code 11 has only one button, labelled with the open-trunk text, and
                        // ContactSupportCallback is attached to it.
                        alertDialogs.showDialog(context.getString(R.string.general_title_reminder), context.getString(R.string.error_dialog_battery_out_unlock_fail_case), context.getString(R.string.error_dialog_button_open_trunk), null, contactSupportCallback);
                        break;
                    }
                    case 12: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_dialog_body_scooter_unavailable), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 13: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.dialog_body_cool_down), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 14:
                        // The network error dialog is shown through a static call with the
                        // fragment's current context, not through the fragment's AlertDialogs
                        // instance.
                        AlertDialogs.showNetworkErrorDialog(mapFragment.getContext());
                        break;
                    case 15: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_dialog_body_no_scooter_nearby), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    // Codes 16, 17 and 28 open the same dialog fragment, differing only in
                    // arg_model: 16 passes 100, 28 passes 500 and 17 passes 200. Without an
                    // attached activity nothing is shown.
                    case 16:
                    case 17:
                    case 28:
                        if (mapFragment.getActivity() != null) {
                            FragmentManager activityFragmentManager = mapFragment.getActivity().getSupportFragmentManager();
                            CyneVikDialog cyneVikDialog = new CyneVikDialog();
                            Bundle cyneVikArgs = new Bundle();
                            if (num.intValue() == 16) {
                                cyneVikArgs.putInt("arg_model", 100);
                            } else if (num.intValue() == 28) {
                                cyneVikArgs.putInt("arg_model", 500);
                            } else {
                                cyneVikArgs.putInt("arg_model", 200);
                            }
                            cyneVikDialog.setArguments(cyneVikArgs);
                            // Committed under the back-stack name "a", so it can be popped by that
                            // name as well as by Back.
                            activityFragmentManager.beginTransaction().add(android.R.id.content, cyneVikDialog, null).addToBackStack("a").commit();
                            break;
                        }
                        break;
                    case 18:
                        // Code 18 leaves the flow to the fragment's payment screen.
                        mapFragment.showPayment();
                        break;
                    case 19: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.business_reached_limit_of_allowance_please_switch), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 20:
                        // Code 20 shows the same generic error as -1.
                        mapFragment.alertDialogs.showErrorDialog(null);
                        break;
                    case 21: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_msg_this_scooter_limited_for_business_premium), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 22: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_msg_business_account_invalid), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 23: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_reminder), context.getString(R.string.error_msg_switch_to_business_premium_ui_to_reserve), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 24: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_reminder), context.getString(R.string.error_msg_switch_to_general_ui_to_reserve), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 25: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_msg_this_scooter_limited_for_another_business_premium), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 26: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        DismissActionCallback dismissActionCallback = new DismissActionCallback(mapFragment);
                        Context context = alertDialogs.context;
                        // Code 26 shows the same outstanding-payment dialog as code 3, but
                        // pressing pay now runs DismissActionCallback.
                        alertDialogs.showDialog(context.getString(R.string.general_title_reminder), context.getString(R.string.infobar_body_complete_outstanding_payment), context.getString(R.string.general_button_pay_now), context.getString(R.string.general_button_cancel), dismissActionCallback);
                        break;
                    }
                    case 27: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_reminder), context.getString(R.string.payment_request_account_suspend), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 29: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        ReportIssueCallback reportIssueCallback = new ReportIssueCallback(mapFragment);
                        Context context = alertDialogs.context;
                        // Code 29 uses the open-trunk tutorial texts with a cancel button, and
                        // ReportIssueCallback is attached.
                        alertDialogs.showDialog(context.getString(R.string.tutorial_popup_title_open_trunk), context.getString(R.string.tutorial_popup_body_open_trunk), context.getString(R.string.error_dialog_button_open_trunk), context.getString(R.string.general_button_cancel), reportIssueCallback);
                        break;
                    }
                    case 30: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_dialog_open_trunk_motor_on_issue), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    // Code 31 builds its own dialog from a custom layout instead of using
                    // showDialog. The confirm and back buttons each get a listener holding this
                    // dialog.
                    case 31: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        AlertDialog serviceAreaDialog = new AlertDialog.Builder(context).create();
                        View serviceAreaView = LayoutInflater.from(context).inflate(R.layout.service_area_alert_dialog, (ViewGroup) null);
                        serviceAreaDialog.setView(serviceAreaView);
                        Button confirmButton = (Button) serviceAreaView.findViewById(R.id.btn_confirm);
                        ImageButton imageButton = (ImageButton) serviceAreaView.findViewById(R.id.back_btn);
                        serviceAreaDialog.setCancelable(true);
                        confirmButton.setOnClickListener(new DismissClickListener(serviceAreaDialog, 1));
                        imageButton.setOnClickListener(new CloseDialogListener(serviceAreaDialog, 1));
                        serviceAreaDialog.show();
                        // Same transparent-window treatment as the allowance dialog, applied after
                        // show.
                        serviceAreaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        break;
                    }
                    case 32: {
                        // The plan list is scanned in order, and the first plan whose service id
                        // matches the ride's (ignoring case) and whose model code is equal
                        // supplies the minimum. For plans [(A,3,10),(a,3,15)] and a ride (A,3),
                        // the result is 10, because the loop breaks at the first match.
                        List<ScooterPlan> plans = mapFragment.preferenceHelper.getPlans();
                        ScooterRide currentRide = mapFragment.rentalViewModel.currentScooter;
                        // falls back to six minutes when no plan matches the current ride
                        int minMinutes = 6;
                        for (ScooterPlan scooterPlan : plans) {
                            if (currentRide.getServiceId().equalsIgnoreCase(scooterPlan.getServiceId()) && currentRide.getScooterModelCode() == scooterPlan.getScooterModelCode()) {
                                minMinutes = scooterPlan.getMinMinutes();
                                break;
                            }
                        }
                        // The minimum is passed as the format argument of the message, so the
                        // shown number follows the matched plan even though the resource name
                        // mentions six.
                        String string = mapFragment.getString(R.string.error_pause_fee_less_than_six_min, Integer.valueOf(minMinutes));
                        // Unlike most codes, this one passes its own message text to
                        // showErrorDialog.
                        mapFragment.alertDialogs.showErrorDialog(string);
                        break;
                    }
                    case 33:
                    // Codes 33 and 34 share one mismatching-profile message. Code 35 uses the
                    // mismatching-plans text in the same one-button layout.
                    case 34: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.start_ride_error_mismatching_profile), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                    case 35: {
                        AlertDialogs alertDialogs = mapFragment.alertDialogs;
                        Context context = alertDialogs.context;
                        alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.start_ride_error_mismatching_plans), context.getString(R.string.general_button_ok), null, null);
                        break;
                    }
                }
                // Every code case breaks out to here, so no code ever runs two cases.
                return;
            }
            // Any eventType other than 0, 1 or 2 ends here, and the observed value is ignored.
            // With no map controller yet, the call is skipped.
            default: {
                ScooterMapController scooterMapController = mapFragment.mapController;
                if (scooterMapController != null) {
                    scooterMapController.requestCurrentLocation();
                    return;
                }
                return;
            }
        }
    }
}
