/*
 * LiveData observer that serves several MapFragment streams, with kind choosing how each emitted
 * value is handled. Kind 0 ignores the value and shows a pricing dialog. That dialog lists
 * per-minute fees for the selected scooter, or the pass plan and overage terms for corporate VIP
 * users and rides with a pass. Kind 1 shows a drunk-driving reminder when the value is true, and
 * kind 2 opens the overlay's help. Every other kind treats the value as a return error code and
 * shows a matching message dialog.
 */
package app.panel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.galmetia.goshare.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.dialog2.AlertDialogs;
import app.dialog2.DismissClickListener;
import app.model.Scooter;
import app.model.ScooterPlan;
import app.model.ScooterRide;
import app.model.TravelPassDetail;
import app.rental.RentalViewModel;
import app.ui.widget.ConfirmDialog;

public final class PanelStateObserver implements Observer {
    /**
     * Fixed at construction and selects the branch in onChanged. Values 0, 1 and 2 have their own
     * cases, and every other value takes the return-error default.
     */
    public final int kind;
    public final MapFragment owner;

    public PanelStateObserver(MapFragment paramMapFragment, int paramInt) {
        this.kind = paramInt;
        this.owner = paramMapFragment;
    }

    @Override
    public final void onChanged(Object paramObject) {
        int i = this.kind;
        MapFragment localMapFragment = this.owner;
        switch (i) {
            default: {
                // The default branch expects a non-null Integer, because it is unboxed into code
                // below.
                Integer localInteger = (Integer) paramObject;
                ReturnDialogFragment returnWatcher = localMapFragment.returnDialog;
                // Nothing is shown while the fragment has no return dialog. The strings, the
                // context and the dismiss callback all come from that dialog fragment.
                if (returnWatcher != null) {
                    int code = localInteger;
                    String title = returnWatcher.getString(R.string.general_title_oops);
                    String str = returnWatcher.getString(R.string.general_button_ok);
                    StringBuilder localStringBuilder = new StringBuilder();
                    // Parking-area warnings are reminders the user may confirm
                    boolean isWarning = false;
                    // The title and button default to the oops title and a plain OK. Codes 100003
                    // and 100201 share the trunk-open text, and an unlisted code such as 100500
                    // gets the try-again-later body.
                    switch (code) {
                        case 100003:
                        case 100201:
                            localStringBuilder.append(returnWatcher.getString(R.string.error_dialog_body_trunk_open_issue));
                            break;
                        case 100004:
                            localStringBuilder.append(returnWatcher.getString(R.string.error_dialog_body_motor_off_issue));
                            break;
                        case 100200:
                            localStringBuilder.append(returnWatcher.getString(R.string.error_dialog_body_service_area_issue));
                            break;
                        case 100202:
                            // Both parking-area codes switch to the reminder title and the confirm
                            // wording. They also set isWarning, which is handed to
                            // FragmentDismissCallback.
                            title = returnWatcher.getString(R.string.general_title_reminder);
                            localStringBuilder.append(returnWatcher.getString(R.string.error_dialog_body_warning_parking_area_description));
                            str = returnWatcher.getString(R.string.general_button_ok_confirm);
                            isWarning = true;
                            break;
                        case 100203:
                            title = returnWatcher.getString(R.string.general_title_reminder);
                            localStringBuilder.append(returnWatcher.getString(R.string.error_dialog_body_time_limited_parking_area_description));
                            str = returnWatcher.getString(R.string.general_button_ok_confirm);
                            isWarning = true;
                            break;
                        default:
                            localStringBuilder.append(returnWatcher.getString(R.string.error_dialog_body_try_again_later));
                            break;
                    }
                    // Every code gets the same dialog shape: the chosen title, body and confirm
                    // text plus a cancel button. What confirm does is left to
                    // FragmentDismissCallback.
                    AlertDialogs.showMessageDialog(returnWatcher.requireContext(), title, localStringBuilder.toString(), str,
                            returnWatcher.getString(R.string.general_button_cancel), false,
                            new FragmentDismissCallback(returnWatcher, isWarning));
                }
                return;
            }
            // Kind 2 ignores the value and forwards to the overlay's onHelp when an overlay
            // exists.
            case 2: {
                MapFragment.ScooterOverlay localScooterOverlay = localMapFragment.scooterOverlay;
                if (localScooterOverlay != null) {
                    localScooterOverlay.onHelp();
                }
                return;
            }
            case 1: {
                // The value is unboxed directly, so it must be a non-null Boolean. A false value
                // shows nothing.
                Boolean localBoolean = (Boolean) paramObject;
                if (localBoolean) {
                    Context localContext1 = localMapFragment.requireActivity();
                    // The options dialog carries a single TermItem. It pairs the drunk-driving
                    // term with the riding-reminder URL and the onboarding terms text, wrapped in
                    // an ArrayList.
                    AlertDialogs.showOptionsDialog(localContext1, localContext1.getString(R.string.reminder_title_drunk_drive),
                            localContext1.getString(R.string.reminder_body_drunk_drive,
                                    localContext1.getString(R.string.reminder_term_drunk_drive)),
                            localContext1.getString(R.string.general_button_ok), null,
                            new ArrayList<>(Collections.singletonList(new ConfirmDialog.TermItem(
                                    localContext1.getString(R.string.reminder_term_drunk_drive),
                                    localContext1.getString(R.string.url_tos_riding_reminder),
                                    localContext1.getString(R.string.onboarding_body_tos)))),
                            null, Boolean.FALSE);
                    // The info panel's buttons are turned back on only in the true case, after the
                    // reminder is shown.
                    localMapFragment.scooterInfoPanel.setAllBtnEnable(true);
                }
                return;
            }
            case 0: {
                Objects.toString(localMapFragment.passViewModel.getPlans().getValue());
                // Per-minute pricing is shown only to users who are not corporate VIP and whose
                // current ride is missing or has no user pass. Everyone else falls through to the
                // pass dialog below.
                if (!localMapFragment.preferenceHelper.getCorporateVip()) {
                    RentalViewModel rentalViewModel = localMapFragment.rentalViewModel;
                    ScooterRide currentRide = rentalViewModel.currentScooter;
                    if (currentRide == null || !currentRide.hasUserPass()) {
                        // selectedMarker is dereferenced for the first plan in the list. It must
                        // therefore be set whenever plans is non-empty.
                        Scooter selectedMarker = rentalViewModel.selectedMarker;
                        List<ScooterPlan> plans = localMapFragment.preferenceHelper.getPlans();
                        Context localContext = localMapFragment.requireContext();
                        Objects.toString(selectedMarker);
                        Objects.toString(plans);
                        AlertDialog dialog = new AlertDialog.Builder(localContext).create();
                        View view = LayoutInflater.from(localContext).inflate(R.layout.personal_price_dialog, null);
                        dialog.setView(view);
                        // Linear search for the first plan whose service id matches
                        // case-insensitively and whose model code is equal. If no plan matches, or
                        // the list is empty, all four values fall back to 0.
                        Iterator<ScooterPlan> localIterator = plans.iterator();
                        double minPrice;
                        int minMinutes;
                        double pauseRate;
                        double rate;
                        while (true) {
                            if (!localIterator.hasNext()) {
                                minPrice = 0.0;
                                minMinutes = 0;
                                rate = 0.0;
                                pauseRate = 0.0;
                                break;
                            }
                            ScooterPlan localScooterPlan = localIterator.next();
                            // Example: a scooter with service id abc and model 2 matches a plan
                            // with ABC and model 2, but not one with model 3.
                            if (!selectedMarker.getServiceId().equalsIgnoreCase(localScooterPlan.getServiceId())
                                    || selectedMarker.getModelCode() != localScooterPlan.getScooterModelCode()) {
                                continue;
                            }
                            minPrice = localScooterPlan.getMinPrice();
                            minMinutes = localScooterPlan.getMinMinutes();
                            rate = localScooterPlan.getRate();
                            pauseRate = localScooterPlan.getPauseRate();
                            break;
                        }
                        Currency.getInstance(new Locale("zh", "TW"));
                        // The pattern 0.# keeps at most one decimal and drops a trailing zero. For
                        // example, 2.0 prints as 2, 1.5 as 1.5, and 2.25 as 2.2 under the default
                        // half-even rounding.
                        NumberFormat format = new DecimalFormat("0.#");
                        // The riding-fee line gets the minimum price, its minutes and the rate.
                        // When no plan matched, it reads 0, 0 and 0.
                        String ridingFee = localContext.getString(R.string.scooter_panel_pricing_detail_description_riding_fee,
                                format.format(minPrice), Integer.toString(minMinutes), format.format(rate));
                        ((TextView) view.findViewById(R.id.riding_fee_detail)).setText(ridingFee);
                        String pauseFee = localContext.getString(R.string.scooter_panel_pricing_detail_description_pause_fee,
                                format.format(pauseRate));
                        ((TextView) view.findViewById(R.id.pause_fee_detail)).setText(pauseFee);
                        ((Button) view.findViewById(R.id.btn_confirm)).setOnClickListener(new DismissClickListener(dialog, 0));
                        dialog.setCancelable(true);
                        dialog.show();
                        // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                        // drawing shows around the content.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        return;
                    }
                }
                // Pass branch, reached by corporate VIP users or when the current ride has a user
                // pass.
                Context localContext2 = localMapFragment.requireContext();
                // Both an empty LiveData and a null data field lead to the early return, so no
                // dialog appears.
                TravelPassDetail detail = localMapFragment.passViewModel.getPlans().getValue() == null ? null : localMapFragment.passViewModel.getPlans().getValue().data;
                if (detail == null) {
                    return;
                }
                AlertDialog dialog = new AlertDialog.Builder(localContext2).create();
                View view = LayoutInflater.from(localContext2).inflate(R.layout.personal_price_dialog, null);
                dialog.setView(view);
                ((TextView) view.findViewById(R.id.riding_fee_title)).setText(R.string.scooter_panel_day_pass_pricing_detail_title_plan_details);
                ((TextView) view.findViewById(R.id.pause_fee_title)).setText(R.string.scooter_panel_day_pass_pricing_detail_title_overage);
                // The pass unit value prints as an integer, and the mileage limit is rounded up.
                // For example, a max mileage of 30.2 shows as 31.
                Object[] planArgs = new Object[]{Integer.toString(detail.getPassUnitValue()), Integer.toString((int) Math.ceil(detail.getMaxMileage()))};
                String planText = localContext2.getString(R.string.day_pass_plan_detail, planArgs);
                ((TextView) view.findViewById(R.id.riding_fee_detail)).setText(planText);
                // Overage rates use the same 0.# formatting, so 3.0 shows as 3 and 2.5 as 2.5.
                Object[] overageArgs = new Object[]{new DecimalFormat("0.#").format(detail.getOverTimeRate()), new DecimalFormat("0.#").format(detail.getOverMileageRate())};
                String str = localContext2.getString(R.string.day_pass_plan_detail_overage, overageArgs);
                ((TextView) view.findViewById(R.id.pause_fee_detail)).setText(str);
                // The per-minute dialog layout is reused here. Both section titles are replaced
                // and the reminder section is hidden.
                view.findViewById(R.id.reminder_layout).setVisibility(View.GONE);
                ((Button) view.findViewById(R.id.btn_confirm)).setOnClickListener(v -> dialog.dismiss()); // Was ClickDispatcher kind 2.
                dialog.setCancelable(true);
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                return;
            }
        }
    }
}
