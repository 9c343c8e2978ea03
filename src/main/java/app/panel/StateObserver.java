/*
 * Routes LiveData updates for a map screen to one of five handlers, chosen by the kind fixed at
 * construction, and every handler acts directly on the fields of the shared MapFragment. Kind 0
 * and any kind other than 0 to 3 take a loading/result resource: while it loads they show the
 * fragment's loading indicator, and once it finishes they show either an info dialog (coupon
 * period, or scooter pricing with business allowance text) or an error dialog. Kind 1 reloads
 * scooters when given a true flag, and kind 3 forwards an event to the scooter overlay. Kind 2
 * handles rental invoice state. While that state loads, it disables and animates buttons and shows
 * progress. When it finishes, it renders the state, swaps between the info panel and the recommend
 * view, sets the overlay's rental mode and messages the bound countdown service. Because the
 * fragment's handler, flags and views are shared with the fragment's own code, changes here must
 * keep those fields consistent.
 */
package app.panel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.galmetia.goshare.R;
import com.galmetia.goshare.service.CountdownService;

import java.text.DecimalFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.dialog2.DialogActionListener;
import app.dialog2.DialogButtonListener;
import app.invoice.data.InvoiceState;
import app.invoice.data.TaggedValue;
import app.map.panel.HideOnEndListener;
import app.map.panel.ScooterInfoPanel;
import app.filter.AlphaResetListener;
import app.filter.ButtonAnimationListener;
import app.filter.FilterBottomSheet;
import app.filter.RecommendView;
import app.model.BusinessQuota;
import app.model.Coupon2;
import app.model.Scooter;
import app.model.ScooterPlan;
import app.model.ScooterRide;
import app.rental.RentalViewModel;
import app.result2.Resource;
import app.ui.widget.ButtonAnimator;
import app.util.AppUtils;
import app.map.ScooterMapController;
import map.panel.RentalTime;

/**
 * Holds no state of its own beyond the handler selector and the fragment, so one instance is
 * created per observed stream, each with the kind matching that stream's value type.
 */
public final class StateObserver implements Observer {

    /**
     * Selects the branch of onChanged: 0 coupon resource, 1 Boolean reload flag, 2 invoice-state
     * resource, 3 overlay event, and any other value a business-quota resource; the value type
     * delivered must match, or the casts below throw ClassCastException.
     */
    public final int kind;
    /**
     * Fragment whose views, handler, dialogs and flags every branch reads and mutates; observers
     * must only fire while its context is attached, since several branches call requireContext.
     */
    public final MapFragment fragment;

    public StateObserver(MapFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object param) {
        MapFragment f = this.fragment;
        switch (this.kind) {
            case 0: {

                // Unchecked cast: this observer must be registered on a stream of
                // Resource<Coupon2>, or the first member access fails.
                Resource<Coupon2> r = (Resource<Coupon2>) param;

                // A loading emission only turns the spinner on; the finished emission below turns
                // it off again whether it carried data or an error.
                if (r.isNotLoading()) {
                    if (r.hasData()) {
                        Coupon2 coupon = (Coupon2) r.data;
                        if (coupon != null) {
                            final Context c = f.requireContext();
                            // Discount value and validity bounds are read before the dialog is
                            // built; the two timestamps are later formatted by AppUtils.formatDate
                            // into the period line.
                            long data1 = coupon.getDiscountValue();
                            long data2 = coupon.getValidFrom();
                            long data3 = coupon.getValidTo();

                            if (c != null) {
                                AlertDialog d = new AlertDialog.Builder(c).create();
                                // The same business_info_dialog layout is reused for the
                                // business-quota branch below, so both branches depend on these
                                // view ids existing in it.
                                View promotionLayout = LayoutInflater.from(c).inflate(R.layout.business_info_dialog,
                                        null);
                                d.setView(promotionLayout);
                                // Fill text views.
                                ((TextView) promotionLayout.findViewById(R.id.dialog_title)).setText(
                                        c.getString(R.string.business_allowance_dialogue_title));
                                ((TextView) promotionLayout.findViewById(R.id.spending_allowance_title)).setText(
                                        c.getString(R.string.addon_plan_title));
                                ((TextView) promotionLayout.findViewById(R.id.spending_allowance_detail)).setText(
                                        c.getString(R.string.addon_plan_name_title));
                                ((TextView) promotionLayout.findViewById(R.id.trip_allowance_title)).setText(
                                        c.getString(R.string.addon_discount_title));
                                ((TextView) promotionLayout.findViewById(R.id.trip_allowance_detail)).setText(
                                        String.format(c.getString(R.string.addon_plan_detail),
                                                String.valueOf(data1)));
                                ((TextView) promotionLayout.findViewById(R.id.allowance_note_title)).setText(
                                        c.getString(R.string.addon_plan_period_title));
                                ((TextView) promotionLayout.findViewById(R.id.allowance_note_detail)).setText(
                                        String.format(c.getString(R.string.addon_plan_period),
                                                AppUtils.formatDate(data2),
                                                AppUtils.formatDate(data3)));
                                Button btn = promotionLayout.findViewById(R.id.btn_confirm);

                                btn.setText(c.getString(R.string.general_button_ok));
                                // The OK button only dismisses through the listener bound to this
                                // dialog; the dialog also stays cancelable by back or outside
                                // touch.
                                btn.setOnClickListener(new DialogActionListener(2, d, null));
                                d.setCancelable(true);
                                d.show();
                                // The window background is set to a fully transparent
                                // ColorDrawable so only the inflated layout's own background is
                                // visible around the content.
                                d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            }
                        }
                    } else {
                        // Error code 409 only shows the expired-account dialog; 404 first
                        // refreshes the price block from cached preferences and then falls through
                        // to the generic coupon error; any other code shows just the generic
                        // error.
                        int errorCode = r.errorCode;
                        if (errorCode == 409) {
                            f.alertDialogs.showBusinessAccountExpiredDialog();
                        } else {
                            if (errorCode == 404) {
                                f.scooterInfoPanel.updatePriceBlock(f.preferenceHelper.hasCachedValue(),
                                        f.preferenceHelper.accessTokenExpiredTime);
                            }

                            f.alertDialogs.showCouponErrorDialog(null);
                        }
                    }

                    // Reached for both data and error outcomes, so the loading indicator switched
                    // on by the loading emission is always cleared once a result arrives.
                    f.showLoading(false);
                } else {
                    f.showLoading(true);
                }

            }
            return;
            case 1:

                // Only a true flag triggers a reload; false emissions are ignored, so repeated
                // true values reload each time.
                if (((Boolean) param).booleanValue()) {
                    f.scooterOverlay.reloadScooters();
                }

                return;
            case 2: {

                // Unchecked cast: this branch expects Resource<InvoiceState>; the same resource
                // drives the panel buttons, recommend view, return dialog, overlay, countdown
                // service, map controller and filter sheet in that order.
                Resource<InvoiceState> r = (Resource<InvoiceState>) param;

                ScooterInfoPanel h = f.scooterInfoPanel;

                if (r.isNotLoading()) {
                    // Finished state: stop every loading animation started by the else-branch
                    // below before re-enabling controls, so no blink or pulse keeps running over
                    // enabled buttons.
                    h.centerButtonStyler.setAnimating(false);
                    Animator blinkAnimator = h.blinkAnimator;
                    if (blinkAnimator != null) {
                        blinkAnimator.cancel();
                        // Clearing the reference lets the next loading phase start a fresh blink
                        // without cancelling a finished one twice.
                        h.blinkAnimator = null;
                    }

                    h.setAllBtnEnable(true);
                    // Restores full opacity in case a blink was cancelled mid-fade and left a
                    // button partly transparent.
                    h.leftButton.setAlpha(1.0f);
                    h.rightButton.setAlpha(1.0f);

                    // Restore the center button's idle look.
                    ButtonAnimator styler = h.centerButtonStyler;
                    Button centerButton = styler.button;
                    // Removes the current background drawable before reapplying the styler's idle
                    // resource, so nothing from the animating state remains on the button.
                    centerButton.setBackground(null);
                    centerButton.setBackgroundResource(styler.backgroundRes);
                    centerButton.setEnabled(true);
                    centerButton.setTextColor(androidx.core.content.ContextCompat.getColorStateList(styler.context, styler.textColorRes));
                    // Resetting the last-clicked id means the next loading phase animates the
                    // center button unless a side button is clicked again first.
                    h.lastClickedId = 0;
                    h.isExpanded = false;
                    Object data = r.data;
                    if (r.hasData()) {

                        // Rendering happens only with data; an error result still leaves the panel
                        // reset to its idle, enabled state.
                        h.render((InvoiceState) data);
                    }
                } else {
                    // Loading state: buttons stay disabled until a finished emission arrives; the
                    // animation chosen depends on which button started the request, for example a
                    // left-button click blinks only the left button.
                    h.setAllBtnEnable(false);
                    if (h.lastClickedId == R.id.btn_left) {
                        h.startBlink(h.leftButton);
                    } else if (h.lastClickedId == R.id.btn_right) {
                        h.startBlink(h.rightButton);
                    } else {
                        h.centerButtonStyler.setAnimating(true);
                    }

                    h.isExpanded = true;
                }

                // Every emission, loading or finished, is republished with tag 1 so other
                // observers of eventLiveData see the same invoice resource.
                f.eventLiveData.setValue(new TaggedValue(1, r));
                RecommendView recommendView = f.recommendView;

                if (r.isNotLoading()) {
                    // Cancels any running pulse so the center button stops fading once the request
                    // finishes.
                    if (recommendView.pulseAnimator != null) {
                        recommendView.pulseAnimator.cancel();
                        recommendView.pulseAnimator = null;
                    }
                    recommendView.centerButton.setEnabled(true);
                } else {
                    recommendView.centerButton.setEnabled(false);

                    ImageButton recommendListener = recommendView.centerButton;
                    // Any existing pulse is cancelled first so at most one alpha animator runs on
                    // the button at a time.
                    if (recommendView.pulseAnimator != null) {
                        recommendView.pulseAnimator.cancel();
                        recommendView.pulseAnimator = null;
                    }

                    // Alpha goes 1 to 0 in 500 ms and then reverses, repeating indefinitely
                    // (repeat count -1), until a finished emission cancels it.
                    recommendView.pulseAnimator = ObjectAnimator.ofFloat(recommendListener, "alpha", 1.0f, 0.0f);
                    recommendView.pulseAnimator.setDuration(500);
                    recommendView.pulseAnimator.setRepeatCount(-1);
                    recommendView.pulseAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                    // The listener is bound to the pulsing button so it can act on that button
                    // when the animator ends or is cancelled.
                    recommendView.pulseAnimator.addListener(new AlphaResetListener(recommendListener));
                    recommendView.pulseAnimator.start();
                }

                ReturnDialogFragment returnDialog = f.returnDialog;
                // The return dialog is only updated while it is open; its listener is cast to
                // MapFragment, so the listener must be this fragment.
                if (returnDialog != null) {
                    if (r.isNotLoading()) {
                        ReturnDialogFragment.ReturnListener returnDialog5 = returnDialog.getListener();
                        if (returnDialog5 != null) {
                            ((MapFragment) returnDialog5).onReturnStateChanged(1);
                        }

                        if (r.hasData()) {
                            Object response = r.data;
                            // A ride state of 0 in the returned data closes the dialog by popping
                            // the back stack; any other state leaves it open.
                            if (((InvoiceState) response).error.getState() == 0) {
                                FragmentActivity activity = returnDialog.getActivity();
                                if (activity != null) {
                                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                    supportFragmentManager.popBackStack();
                                }
                            }
                        } else if (!AppUtils.hasInternetConnection(returnDialog.getContext())) {
                            FragmentActivity activity = returnDialog.getActivity();
                            if (activity != null) {
                                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                supportFragmentManager.popBackStack();
                            }
                        } else {

                            View cardLayout = returnDialog.getProgressLayout();

                            cardLayout.setVisibility(8);

                            cardLayout = returnDialog.getCardLayout();
                            cardLayout.setVisibility(8);
                        }
                    } else {
                        View cardLayout = returnDialog.getProgressLayout();

                        // While loading, only the progress layout is visible (0 is VISIBLE) and
                        // the card is hidden.
                        cardLayout.setVisibility(0);
                        cardLayout = returnDialog.getCardLayout();

                        cardLayout.setVisibility(8);
                        ReturnDialogFragment.ReturnListener returnDialog6 = returnDialog.getListener();
                        if (returnDialog6 != null) {
                            ((MapFragment) returnDialog6).onReturnStateChanged(2);
                        }
                    }
                }

                Object data = r.data;
                // Panel transitions, overlay and service updates below run only for a finished
                // result with data; errors only show a dialog.
                if (r.isNotLoading()) {
                    if (r.hasData()) {
                        InvoiceState recommend = (InvoiceState) data;
                        Objects.toString(recommend.repository);
                        Runnable centerButtonEnableRunnable = f.showRecommendRunnable;
                        // With no scooter status, the info panel is closed and the recommend view
                        // is shown; ViewGroup.getChildAt returns null for an empty container, so
                        // an empty container also takes this path.
                        if (recommend.repository == ScooterStatus.NONE) {
                            if (!(f.panelContainer.getChildAt(0) instanceof RecommendView)) {
                                ScooterInfoPanel recommendView2 = f.scooterInfoPanel;

                                // The close animator slides the info card out and the attached
                                // listener hides the panel when it ends; isBusy is cleared so the
                                // panel accepts new work.
                                recommendView2.closeAnimator.setTarget(recommendView2.cardLayout);
                                recommendView2.closeAnimator.addListener(new HideOnEndListener(recommendView2));
                                recommendView2.closeAnimator.start();
                                recommendView2.isBusy = false;
                                f.resetSelection();
                                f.resetRentalViews();
                                // The flag marks that the recommend view is scheduled but not yet
                                // shown, letting a quick non-NONE update cancel it in the branch
                                // below.
                                f.recommendPending = true;
                                // The show runnable is delayed 375 ms so the close animation can
                                // run before the recommend view appears.
                                f.handler.postDelayed(centerButtonEnableRunnable, 375);
                            }

                            // Runs even when the recommend view is already shown, so its content
                            // follows each new NONE state.
                            f.updateRecommendView();
                        } else if (f.panelContainer.getChildCount() > 0) {
                            // A non-NONE state while the recommend view is visible shrinks its
                            // center button, then hides the view once the shrink has finished.
                            if (f.panelContainer.getChildAt(0) instanceof RecommendView) {
                                RecommendView recommendView3 = f.recommendView;
                                float recommendWidth = recommendView3.centerButton.getPivotX();
                                // Doubles the current pivot; with the default centered pivot this
                                // moves it to the right edge, so the button shrinks toward that
                                // side.
                                recommendView3.centerButton.setPivotX(2 * recommendWidth);


                                // Width scales to half and height to 0.8 together over 100 ms; the
                                // listener receives the original pivot to restore the button
                                // afterwards.
                                ObjectAnimator scaleX = ObjectAnimator.ofFloat(recommendView3.centerButton, "scaleX", 1.0f, 0.5f);
                                ObjectAnimator scaleY = ObjectAnimator.ofFloat(recommendView3.centerButton, "scaleY", 1.0f, 0.8f);
                                AnimatorSet animatorSet = new AnimatorSet();
                                animatorSet.setInterpolator(new LinearInterpolator());
                                animatorSet.setDuration(100);
                                animatorSet.addListener(new ButtonAnimationListener(recommendView3, recommendWidth));
                                animatorSet.playTogether(scaleX, scaleY);
                                animatorSet.start();
                                // The hide runs 200 ms later, after the 100 ms shrink has
                                // completed.
                                f.handler.postDelayed(f.hideRecommendRunnable, 200);
                            } else if (f.recommendPending) {
                                f.handler.removeCallbacks(centerButtonEnableRunnable);
                                f.handler.post(f.hideRecommendRunnable);
                                f.recommendPending = false;
                            }
                        }

                        // The latest finished invoice state is kept on the fragment before the
                        // overlay and service are updated from it.
                        f.invoiceState = recommend;
                        if (f.scooterOverlay != null) {
                            // Cases are ScooterStatus ordinals.
                            switch (recommend.repository.ordinal()) {
                                // Ordinal 0 leaves rental mode; ordinal 1 enters rental mode
                                // highlighted; ordinals 2, 4, 5 and 6 enter rental mode
                                // unhighlighted and also hide the host's progress; ordinal 3 and
                                // any higher ordinal leave the overlay unchanged.
                                case 0:
                                    f.scooterOverlay.setRentalMode(false);
                                    f.scooterOverlay.refreshLayout();
                                    f.scooterOverlay.setHighlighted(false);
                                    break;
                                case 1:
                                    f.scooterOverlay.setRentalMode(true);
                                    f.scooterOverlay.refreshLayout();
                                    f.scooterOverlay.setHighlighted(true);
                                    break;
                                case 2:
                                case 4:
                                case 5:
                                case 6:
                                    f.scooterOverlay.setRentalMode(true);
                                    f.scooterOverlay.refreshLayout();
                                    f.scooterOverlay.setHighlighted(false);
                                    MapFragment.Host scooterOverlay9 = f.listener;
                                    scooterOverlay9.setProgressVisible(false);
                                    break;
                            }
                        }

                        // The countdown service is only messaged while bound and while the
                        // fragment has a live, not-destroyed activity, since the messenger and
                        // context come from that binding.
                        if (f.isServiceBound && f.getContext() != null && f.getActivity() != null &&
                                !f.getActivity().isDestroyed()) {

                            // Keep the countdown service in step with the rental state.
                            Intent countDownServiceIntent = new Intent(f.getContext(), CountdownService.class);
                            switch (recommend.repository.ordinal()) {
                                // Ordinal 0 only sends message 5 to the running service without
                                // starting it; ordinals 2, 4, 5 and 6 start the service first so
                                // it keeps running.
                                case 0:
                                    Message message = Message.obtain(null, 5);

                                    try {
                                        f.serviceMessenger.send(message);
                                    } catch (RemoteException remoteException3) {
                                        remoteException3.printStackTrace();
                                    }
                                    break;
                                case 4:
                                case 5:
                                    if (f.getContext() != null) {
                                        f.getContext().startService(countDownServiceIntent);
                                        ScooterRide rideData = ((InvoiceState) data).error;
                                        int pauseDuration = rideData.getPauseDuration();
                                        // Driving time excludes pauses; for example a ride time of
                                        // 900 with 120 of pause gives 780 driving and 120 pause.
                                        int drivingTime = rideData.getTime() - rideData.getPauseDuration();
                                        RentalTime rentalTime = new RentalTime(drivingTime, pauseDuration, rideData.getUserPassOvertimeDuration(), false);

                                        try {
                                            // Both messages share one try block, so if sending
                                            // message 2 throws, message 3 with the rental time is
                                            // not sent.
                                            Message message1 = Message.obtain(null, 2);
                                            f.serviceMessenger.send(message1);
                                            Message message2 = Message.obtain(null, 3, rentalTime);
                                            f.serviceMessenger.send(message2);
                                        } catch (RemoteException remoteException2) {
                                            remoteException2.printStackTrace();
                                        }
                                    }
                                    break;
                                case 6:
                                    if (f.getContext() != null) {
                                        f.getContext().startService(countDownServiceIntent);
                                        ScooterRide rideData = ((InvoiceState) data).error;
                                        int pauseDuration = rideData.getPauseDuration();
                                        int drivingTime = rideData.getTime() - rideData.getPauseDuration();
                                        // Same time split as ordinals 4 and 5, but built with the
                                        // final flag set to true and sent alone as message 6.
                                        RentalTime rentalTime = new RentalTime(drivingTime, pauseDuration, rideData.getUserPassOvertimeDuration(), true);
                                        try {
                                            Message message3 = Message.obtain(null, 6, rentalTime);
                                            f.serviceMessenger.send(message3);
                                        } catch (RemoteException remoteException) {
                                            remoteException.printStackTrace();
                                        }
                                    }
                                    break;

                                case 2:
                                    if (f.getContext() != null) {
                                        f.getContext().startService(countDownServiceIntent);
                                        // Ordinal 2 passes only the ride's total time, as arg1 of
                                        // message 1, with arg2 set to 0.
                                        Message message4 = Message.obtain(null, 1, ((InvoiceState) data).error.getTime(), 0);

                                        try {
                                            f.serviceMessenger.send(message4);
                                        } catch (RemoteException remoteException4) {
                                            remoteException4.printStackTrace();
                                        }
                                    }
                                    break;

                            }
                        }

                    } else if (r.errorCode != -1) {
                        f.alertDialogs.showTryAgainLaterDialog(null);
                    }

                    // The fragment's loading flag mirrors the resource: true while loading, false
                    // once any result arrives.
                    f.isInvoiceLoading = false;
                } else {
                    f.isInvoiceLoading = true;
                }

                ScooterMapController controller = f.mapController;
                if (controller != null) {
                    // The map controller is marked busy only during loading and released on every
                    // finished emission.
                    controller.isBusy = r.isLoading();
                }

                if (f.getActivity() != null) {
                    FragmentManager supportFragmentManager2 = f.getActivity().getSupportFragmentManager();
                    // The filter sheet is looked up by tag "a"; if it is not open or is another
                    // fragment type, nothing changes.
                    Fragment fragment = supportFragmentManager2.findFragmentByTag("a");
                    if (fragment instanceof FilterBottomSheet) {
                        FilterBottomSheet sheet = (FilterBottomSheet) fragment;
                        if (r.isNotLoading()) {
                            // The sheet is disabled while loading and after a result in reserved,
                            // beep, ride or park state; no branch here re-enables it for other
                            // states.
                            if (r.hasData() && data != null) {
                                if (((InvoiceState) data).repository == ScooterStatus.RESERVED
                                        || ((InvoiceState) data).repository == ScooterStatus.BEEP
                                        || ((InvoiceState) data).repository == ScooterStatus.RIDE
                                        || ((InvoiceState) data).repository == ScooterStatus.PARK) {
                                    sheet.applyDisabledState();
                                }

                            }
                        } else {
                            sheet.applyDisabledState();
                        }
                    }

                }
            }
            return;
            case 3:
                // Forwards the event only when the overlay exists; the emitted value itself is not
                // read.
                MapFragment.ScooterOverlay scooterOverlay5 = f.scooterOverlay;
                if (scooterOverlay5 != null) {
                    scooterOverlay5.onEventTriggered();
                }

                return;
            default: {
                // Reached for every kind other than 0 to 3; expects Resource<BusinessQuota> and
                // handles loading the same way as kind 0.
                Resource<BusinessQuota> r = (Resource<BusinessQuota>) param;

                if (r.isNotLoading()) {
                    if (r.hasData()) {
                        BusinessQuota coupon = (BusinessQuota) r.data;
                        if (coupon != null) {

                            // The current ride supplies the service id and model code used to find
                            // its price plan among the cached plans.
                            ScooterRide data = f.rentalViewModel.currentScooter;
                            List<ScooterPlan> data2 = f.preferenceHelper.getPlans();
                            Context c = f.requireContext();
                            // Allowance texts come from RentalViewModel; a null or empty result
                            // leaves the layout's default text in place.
                            String data1 = RentalViewModel.formatDiscountText(coupon);
                            String data11 = RentalViewModel.formatTripLimitText(coupon);
                            String btn = f.getString(R.string.general_button_ok);

                            double minPrice = 0;
                            int maxMinutes = 0;
                            double rate = 0;
                            double pauseRate = 0;

                            // The first plan whose service id matches case-insensitively and whose
                            // model code is equal is used; with no match all four prices stay 0.
                            for (ScooterPlan data3 : data2) {
                                if (data.getServiceId().equalsIgnoreCase(data3.getServiceId()) &&
                                        data.getScooterModelCode() == data3.getScooterModelCode()) {
                                    minPrice = data3.getMinPrice();
                                    maxMinutes = data3.getMinMinutes();
                                    rate = data3.getRate();
                                    pauseRate = data3.getPauseRate();
                                    break;
                                }
                            }

                            Currency.getInstance(new Locale("zh", "TW"));
                            // The pattern drops a trailing zero decimal and keeps at most one
                            // decimal place: 12.0 formats as "12" and 2.5 as "2.5".
                            DecimalFormat priceFormat = new DecimalFormat("0.#");
                            // The riding-fee string receives the minimum price, the minute count
                            // from the plan's minMinutes and the per-unit rate, in that order.
                            StringBuilder ridingFee = new StringBuilder(c.getString(R.string.scooter_panel_pricing_detail_description_riding_fee,
                                    priceFormat.format(minPrice),
                                    Integer.toString(maxMinutes),
                                    priceFormat.format(rate)));

                            AlertDialog dContianer = new AlertDialog.Builder(c).create();
                            View promotionLayout = LayoutInflater.from(c).inflate(R.layout.business_info_dialog,
                                    null);
                            dContianer.setView(promotionLayout);
                            // Fill text views.
                            ((TextView) promotionLayout.findViewById(R.id.riding_fee_detail)).setText(ridingFee.toString());

                            // The builder is reused for the pause fee, which takes only the
                            // formatted pause rate.
                            ridingFee = new StringBuilder(c.getString(R.string.scooter_panel_pricing_detail_description_pause_fee,
                                    priceFormat.format(pauseRate)));

                            ((TextView) promotionLayout.findViewById(R.id.pause_fee_detail)).setText(ridingFee.toString());

                            TextView text = (TextView) promotionLayout.findViewById(R.id.spending_allowance_detail);
                            TextView tripText = (TextView) promotionLayout.findViewById(R.id.trip_allowance_detail);
                            Button btn0 = promotionLayout.findViewById(R.id.btn_confirm);
                            if (data1 != null && !data1.isEmpty()) {
                                text.setText(data1);
                            }
                            if (data11 != null && !data11.isEmpty()) {
                                tripText.setText(data11);
                            }

                            dContianer.setCancelable(true);
                            // An empty OK label hides the button entirely (visibility 8 is GONE),
                            // leaving cancel by back or outside touch as the way to close the
                            // dialog.
                            if (btn != null && !btn.isEmpty()) {
                                btn0.setText(btn);
                                btn0.setOnClickListener(new DialogButtonListener(dContianer, null, 1));

                            } else {

                                btn0.setVisibility(8);
                            }
                            dContianer.show();
                            Window window = dContianer.getWindow();
                            // A transparent background lets the layout's own shape show, matching
                            // the coupon dialog above.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                    } else {
                        // Unlike kind 0 there is no 404 branch here: 409 shows the expired-account
                        // dialog and every other code the generic coupon error.
                        int errorCodec = r.errorCode;
                        if (errorCodec == 409) {
                            f.alertDialogs.showBusinessAccountExpiredDialog();
                        } else {
                            f.alertDialogs.showCouponErrorDialog(null);
                        }
                    }

                    // Cleared on both data and error results, pairing with the loading emission
                    // that turned the indicator on.
                    f.showLoading(false);
                } else {
                    f.showLoading(true);
                }

            }
            return;
        }

    }
}
