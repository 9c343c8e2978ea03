/*
 * Shows one past rental as a receipt list, where the rider can pay an outstanding balance or view
 * or upload the return photo. The trip id comes from the fragment arguments, either inside an
 * outstanding-trip JSON or as a plain id. refreshTask is posted on a main-thread handler and asks
 * the activity-scoped HistoryDetailViewModel to fetch the rental. The view model's LiveData feeds
 * onRentalResult, which turns the rental into rows through buildRows, and onUploadResult, which
 * opens the photo screen or replaces row 3. Taps come back through onItemClick, which relies on
 * buildRows always putting the photo row at index 3.
 */
package trip.history;

import app.databinding.HistoryDetailBinding;
import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;
import app.model.CreditCard;
import app.model.RentalHistory;
import network.ViewModelProviderFactory;
import app.receipt.adapter.CardData;
import app.receipt.adapter.CardItem;
import app.receipt.adapter.CouponItem;
import app.receipt.adapter.CouponModel;
import app.receipt.adapter.HeaderItem;
import app.receipt.adapter.HeaderModel;
import app.receipt.adapter.OnItemClickListener;
import app.receipt.adapter.ReceiptItemAdapter;
import app.receipt.adapter.ToolbarItem;
import app.scan.TakePhotoFragment;
import app.result2.Resource;
import app.util.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.MainActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Receipt screen fragment that is also its adapter's item click listener, so row and button taps
 * reach onItemClick.
 */
public class HistoryDetailFragment extends LegacyBaseFragment implements OnItemClickListener {
    public static final int NO_POSITION = 0;
    /**
     * Set in onCreateView; onViewCreated and setProgressVisible read its views, so they must run
     * after onCreateView.
     */
    public HistoryDetailBinding binding;
    /**
     * Trip id taken from the arguments; it stays null when the fragment has no arguments, and
     * refreshTask then does nothing.
     */
    public String historyId;
    /**
     * buildRows reads the cached credit card from it when the rental's payment method is 0.
     */
    public PreferenceHelper preferenceHelper;
    public HistoryDetailViewModel viewModel;
    /**
     * Created empty in onViewCreated; onRentalResult replaces its rows, and the photo handlers
     * overwrite position 3 of its items list.
     */
    public ReceiptItemAdapter adapter;
    /**
     * Dialog helper built in onViewCreated; its context also supplies the strings for the error
     * dialogs.
     */
    public AlertDialogs loader;
    /**
     * Rows from the last buildRows call; onItemClick looks up row types here by adapter position
     * and ignores taps while it is null or empty.
     */
    public ArrayList items;
    /**
     * Trip parsed from arg_outstanding_json; this class reads only its id.
     */
    public RentalHistory outstandingTrip = null;
    /**
     * Uses the main looper, so refreshTask always runs on the UI thread; onDestroyView removes any
     * pending posts.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Code of the last entry in MODEL_CODES, paired with the name at the same index in
     * MODEL_NAMES.
     */
    private static final int MODEL_JEGO = 500;
    /** Scooter model codes and their names (models 1 to 11). */
    private static final int[] MODEL_CODES = {100, 200, 101, 102, 300, 103, 201, 400, 401, 402, MODEL_JEGO};
    /**
     * Index-aligned with MODEL_CODES: the name for MODEL_CODES[k] is MODEL_NAMES[k], so both
     * arrays must keep the same length and order. Several codes share a name, for example 100 and
     * 103.
     */
    private static final String[] MODEL_NAMES = {"Voltra 2", "Voltra VIVA", "Ai-1 Comfort", "DOTS Voltra 2", "Voltra 3", "Voltra 2",
            "Voltra VIVA", "Voltra VIVA MIX", "Voltra VIVA MIX", "Voltra VIVA MIX", "Voltra JEGO"};
    // Was h1_2 kind 17: loads the trip again (its rows, photo state and payment).
    public final Runnable refreshTask = () -> {
        // Both null checks matter because onStart posts this task even when no argument supplied
        // an id.
        if (this.historyId != null && this.viewModel != null) this.viewModel.fetchRental(this.historyId);
    };

    /**
     * Builds the receipt rows for one rental in a fixed order: a header, the trip card, a spacer,
     * the photo row, a spacer, then model, plate, distance, ride time, pause time (only without a
     * pass) and swaps. After that come the pass section or an empty header, the subtotal, the
     * discount, refund and points rows, the charged or overdraft row, an optional refund section
     * and a closing empty header. The first four rows are added on every path, so the photo row
     * always sits at index 3. onItemClick, showPhotoNotUploaded and onUploadResult depend on that
     * position. The rental must be non-null and the fragment attached, because getString is
     * called.
     */
    public final ArrayList buildRows(RentalHistory rentalHistory) {
        ArrayList arrayList = new ArrayList();
        Objects.toString(rentalHistory);
        // Any paymentResult other than 1 is treated as unpaid. The header then uses
        // title_outstanding_payment with textStyle 1, and the same test later sets the card's
        // outstanding flag, the pay action and the overdraft row.
        if (rentalHistory.getPaymentResult() == 1) {
            HeaderModel headerModel = new HeaderModel();
            headerModel.text = getString(R.string.trip_detail_trip);
            headerModel.paddingBottom = AppUtils.dpToPx(10.0f, getContext());
            arrayList.add(new HeaderItem(headerModel));
        } else {
            HeaderModel headerModel2 = new HeaderModel();
            headerModel2.text = getString(R.string.title_outstanding_payment);
            headerModel2.textStyle = 1;
            headerModel2.paddingBottom = AppUtils.dpToPx(10.0f, getContext());
            arrayList.add(new HeaderItem(headerModel2));
        }
        CardData cardData = new CardData();
        String strFormatDate = AppUtils.formatDate(rentalHistory.getStartTime());
        cardData.topTitle = strFormatDate;
        // The subtitle joins the 12-hour start and end times with a dash, while topTitle holds
        // only the start date.
        String str = AppUtils.formatTime12h(rentalHistory.getStartTime()) + " - " + AppUtils.formatTime12h(rentalHistory.getEndTime());
        cardData.subTitle = str;
        getContext();
        // Amounts are formatted with the rental's currency; every amount row below uses the same
        // call.
        String strFormatPrice = AppUtils.formatPrice(rentalHistory.getCurrency(), rentalHistory.getPrice());
        cardData.detail = strFormatPrice;
        cardData.highlightStyle = 0;
        cardData.outstanding = rentalHistory.getPaymentResult() != 1;
        cardData.startLatitude = rentalHistory.getStartLatitude();
        cardData.startLongitude = rentalHistory.getStartLongitude();
        cardData.endLatitude = rentalHistory.getEndLatitude();
        cardData.endLongitude = rentalHistory.getEndLongitude();
        cardData.serviceType = rentalHistory.getServiceType();
        cardData.scooterModelCode = rentalHistory.getScooterModelCode();
        // passType is set to 2 only for trips with a pass id; otherwise CardData keeps its
        // default.
        if (rentalHistory.getUserPassId() != null) {
            cardData.passType = 2;
        }
        // Only one of these branches fills the card's bottom area. Unpaid trips get actionType 2
        // and the pay prompt. Paid trips with a mercury discount get that highlight, and the
        // location-based highlight is used only when there is no mercury discount. For example, a
        // paid trip with both discounts highlights mercury, although both discount rows still
        // appear further down.
        if (rentalHistory.getPaymentResult() != 1) {
            cardData.actionType = 2;
            String string = getString(R.string.trip_body_complete_outstanding_payment);
            cardData.bottomDetail = string;
        } else if (rentalHistory.getMercuryDiscount() != 0.0d) {
            // mercuryType 1, 0 and 2 each select a card string; any other value keeps the empty
            // string while highlightStyle is still set to 1.
            String string2 = "";
            if (rentalHistory.getMercuryType() == 1) {
                string2 = getString(R.string.mercury_receipt_card_this_trip_on_chinatrust);
            } else if (rentalHistory.getMercuryType() == 0) {
                string2 = getString(R.string.mercury_receipt_card_this_trip_on_visa);
            } else if (rentalHistory.getMercuryType() == 2) {
                string2 = getString(R.string.mercury_receipt_card_this_trip_on_citiprivilege);
            }
            cardData.highlightStyle = 1;
            cardData.highlightText = string2;
        } else if (rentalHistory.getLbsDiscount() != 0.0d) {
            String string3 = getString(R.string.location_base_discount_title);
            cardData.highlightStyle = 1;
            cardData.highlightText = string3;
        }
        arrayList.add(new CardItem(cardData));
        HeaderModel headerModel3 = new HeaderModel();
        headerModel3.paddingTop = 0.0f;
        headerModel3.paddingBottom = AppUtils.dpToPx(8.0f, getContext());
        arrayList.add(new HeaderItem(headerModel3));
        // Row at index 3. Photo state 1 gives the view-photo row with maxValue 6. State 2 gives a
        // ToolbarItem that onItemClick turns into an upload request. Any other state gives the
        // not-uploaded row, which showPhotoNotUploaded also builds.
        if (rentalHistory.getRentalPhotoState() == 1) {
            CouponModel couponModel = new CouponModel();
            couponModel.state = getString(R.string.return_scooter_title_photo);
            couponModel.code = getString(R.string.return_scooter_title_view_photo);
            couponModel.maxValue = 6;
            couponModel.enabled = false;
            arrayList.add(new CouponItem(couponModel));
        } else if (rentalHistory.getRentalPhotoState() == 2) {
            // The pair is (title, description).
            Pair<String, String> toolbarModel = new Pair<>(getString(R.string.return_scooter_title_take_photo), getString(R.string.return_scooter_description));
            arrayList.add(new ToolbarItem(toolbarModel));
        } else {
            CouponModel couponModel2 = new CouponModel();
            couponModel2.state = getString(R.string.return_scooter_title_photo);
            couponModel2.code = getString(R.string.return_scooter_title_photo_not_uploaded);
            couponModel2.enabled = false;
            arrayList.add(new CouponItem(couponModel2));
        }
        HeaderModel headerModel4 = new HeaderModel();
        headerModel4.paddingTop = 0.0f;
        headerModel4.paddingBottom = AppUtils.dpToPx(24.0f, getContext());
        arrayList.add(new HeaderItem(headerModel4));
        CouponModel couponModel3 = new CouponModel();
        couponModel3.state = getString(R.string.trip_detail_title_model);
        int i = rentalHistory.getScooterModelCode();
        // Falls back to the default model name when no known model matches the code
        String str2 = "Scooter 2";
        // The first model whose code equals the rental's scooterModelCode supplies the name (the
        // codes and names of the scooter models, as app.mapping.StateMappings lists them). If
        // none matches, the default set above is kept.
        for (int i3 = 0; i3 < MODEL_CODES.length; i3++) {
            // Example: code 101 matches index 2 and yields Ai-1 Comfort; 100 and 103 both yield
            // Voltra 2; 999 matches nothing and keeps the fallback.
            if (i == MODEL_CODES[i3]) {
                str2 = MODEL_NAMES[i3];
                break;
            }
        }
        couponModel3.code = str2;
        // Only code 102 gets maxValue 4; every other code, matched or not, gets 0.
        if (rentalHistory.getScooterModelCode() == 102) {
            couponModel3.maxValue = 4;
        } else {
            couponModel3.maxValue = 0;
        }
        arrayList.add(new CouponItem(couponModel3));
        CouponModel couponModel4 = new CouponModel();
        couponModel4.state = getString(R.string.trip_detail_title_plate_no);
        couponModel4.code = rentalHistory.getPlate();
        couponModel4.maxValue = 0;
        arrayList.add(new CouponItem(couponModel4));
        CouponModel couponModel5 = new CouponModel();
        couponModel5.state = getString(R.string.trip_detail_title_distance);
        couponModel5.code = AppUtils.formatDistanceKm(getContext(), rentalHistory.getDistance());
        couponModel5.maxValue = 0;
        arrayList.add(new CouponItem(couponModel5));
        // When either timestamp is 0, an empty CouponModel takes the ride-time row's place, so
        // formatRemainingTime is only called when both times are set.
        if (rentalHistory.getStartTime() == 0 || rentalHistory.getEndTime() == 0) {
            arrayList.add(new CouponItem(new CouponModel()));
        } else {
            CouponModel couponModel6 = new CouponModel();
            couponModel6.state = getString(R.string.trip_detail_title_ride_time);
            // Ride time is computed from the start time, the end time and the paused seconds.
            couponModel6.code = AppUtils.formatRemainingTime(getContext(), rentalHistory.getStartTime(), rentalHistory.getEndTime(), rentalHistory.getPauseTimeInSec());
            couponModel6.maxValue = 0;
            arrayList.add(new CouponItem(couponModel6));
        }
        // Multiplying by 1000L turns seconds into milliseconds as a long; for example, 90 s
        // becomes 90000 ms.
        if (rentalHistory.getUserPassId() == null) {
            CouponModel couponModel7 = new CouponModel();
            couponModel7.state = getString(R.string.trip_detail_title_pause_time);
            couponModel7.code = AppUtils.formatRideTime(getContext(), rentalHistory.getPauseTimeInSec() * 1000L, false);
            couponModel7.maxValue = 0;
            arrayList.add(new CouponItem(couponModel7));
        }
        int i4 = rentalHistory.getBatterySwapCount();
        // A count of 0 or 1 uses the singular swap_time string and larger counts use swap_times;
        // for example, 3 swaps format swap_times with 3.
        String string4 = i4 <= 1 ? getString(R.string.trip_detail_value_swap_time, Integer.toString(i4)) : getString(R.string.trip_detail_value_swap_times, Integer.toString(i4));
        CouponModel couponModel8 = new CouponModel();
        couponModel8.title = getString(R.string.trip_detail_description_swap);
        couponModel8.state = getString(R.string.trip_detail_title_swap);
        couponModel8.code = string4;
        couponModel8.maxValue = 0;
        couponModel8.enabled = false;
        arrayList.add(new CouponItem(couponModel8));
        // A pass trip gets a titled section with the valid-from and valid-to times, the overtime
        // (seconds converted to milliseconds as for pause time), the mileage progress and a
        // description header. A trip without a pass gets a single empty header instead.
        if (rentalHistory.getUserPassId() != null) {
            HeaderModel headerModel5 = new HeaderModel();
            headerModel5.text = getString(R.string.receipt_pass_section_title);
            headerModel5.paddingTop = AppUtils.dpToPx(20.0f, getContext());
            headerModel5.paddingBottom = AppUtils.dpToPx(20.0f, getContext());
            arrayList.add(new HeaderItem(headerModel5));
            CouponModel couponModel9 = new CouponModel();
            couponModel9.state = getString(R.string.receipt_pass_section_start_time);
            couponModel9.code = AppUtils.formatDateTime(rentalHistory.getPassValidFrom());
            couponModel9.maxValue = 0;
            arrayList.add(new CouponItem(couponModel9));
            CouponModel couponModel10 = new CouponModel();
            couponModel10.state = getString(R.string.receipt_pass_due_time_title);
            couponModel10.code = AppUtils.formatDateTime(rentalHistory.getPassValidTo());
            couponModel10.maxValue = 0;
            arrayList.add(new CouponItem(couponModel10));
            CouponModel couponModel11 = new CouponModel();
            couponModel11.state = getString(R.string.current_pass_over_time);
            // requireContext, unlike getContext, throws IllegalStateException when the fragment is
            // not attached.
            Context contextRequireContext = requireContext();
            int i5 = rentalHistory.getPassOvertime();
            couponModel11.code = AppUtils.formatRideTime(contextRequireContext, i5 * 1000L, false);
            couponModel11.maxValue = 0;
            arrayList.add(new CouponItem(couponModel11));
            CouponModel couponModel12 = new CouponModel();
            couponModel12.state = getString(R.string.receipt_pass_trip_mileage);
            couponModel12.code = AppUtils.formatMileageProgress(requireContext(), rentalHistory.getPassAccumulateMileage(), rentalHistory.getPassMaxMileage(), true);
            couponModel12.maxValue = 0;
            couponModel12.enabled = false;
            arrayList.add(new CouponItem(couponModel12));
            HeaderModel headerModel6 = new HeaderModel();
            headerModel6.text = getString(R.string.receipt_pass_trip_mileage_description);
            headerModel6.paddingTop = AppUtils.dpToPx(10.0f, getContext());
            headerModel6.paddingBottom = AppUtils.dpToPx(20.0f, getContext());
            arrayList.add(new HeaderItem(headerModel6));
        } else {
            arrayList.add(new HeaderItem(new HeaderModel()));
        }
        CouponModel couponModel13 = new CouponModel();
        couponModel13.state = getString(R.string.trip_detail_title_subtotal);
        getContext();
        couponModel13.code = AppUtils.formatPrice(rentalHistory.getCurrency(), rentalHistory.getSubtotal());
        couponModel13.maxValue = 0;
        // The title is set in order, so a corporate type overrides the youth-plan title; for
        // example, planId 1 with corporateType 2 ends with the business-premium title.
        if (rentalHistory.getPlanId() == 1) {
            couponModel13.title = getString(R.string.trip_detail_title_plan_youth);
        }
        if (rentalHistory.getCorporateType() == 1) {
            couponModel13.title = getString(R.string.trip_receipt_row_info_business_account);
        } else if (rentalHistory.getCorporateType() == 2) {
            couponModel13.title = getString(R.string.trip_receipt_row_info_business_premium);
        }
        arrayList.add(new CouponItem(couponModel13));
        // Each discount row is added only for a nonzero amount, and the amount is shown with a
        // leading minus.
        if (rentalHistory.getLbsDiscount() != 0.0d) {
            CouponModel couponModel14 = new CouponModel();
            couponModel14.title = getString(R.string.location_base_discount_description);
            couponModel14.state = getString(R.string.trip_detail_title_discount);
            getContext();
            couponModel14.code = "-" + AppUtils.formatPrice(rentalHistory.getCurrency(), rentalHistory.getLbsDiscount());
            couponModel14.maxValue = 0;
            arrayList.add(new CouponItem(couponModel14));
        }
        if (rentalHistory.getAddOnDiscount() != 0.0d) {
            CouponModel couponModel15 = new CouponModel();
            couponModel15.title = getString(R.string.addon_plan_name_title);
            couponModel15.state = getString(R.string.trip_detail_title_discount);
            getContext();
            couponModel15.code = "-" + AppUtils.formatPrice(rentalHistory.getCurrency(), rentalHistory.getAddOnDiscount());
            couponModel15.maxValue = 0;
            arrayList.add(new CouponItem(couponModel15));
        }
        // Corporate trips (type 1 or 2) show the company allowance instead of the coupon discount,
        // and a zero allowance is printed without the minus. Other trips always get exactly one
        // discount row here: the coupon title with the negated discount, or a zero discount when
        // there is no coupon title.
        if (rentalHistory.getCorporateType() == 1 || rentalHistory.getCorporateType() == 2) {
            CouponModel couponModel16 = new CouponModel();
            couponModel16.title = rentalHistory.getCompany();
            couponModel16.state = getString(R.string.trip_receipt_row_info_business_allowance);
            couponModel16.maxValue = 0;
            if (rentalHistory.getAllowance() == 0.0d) {
                getContext();
                couponModel16.code = AppUtils.formatPrice(rentalHistory.getCurrency(), rentalHistory.getAllowance());
            } else {
                getContext();
                couponModel16.code = "-" + AppUtils.formatPrice(rentalHistory.getCurrency(), rentalHistory.getAllowance());
            }
            arrayList.add(new CouponItem(couponModel16));
        } else {
            String str3 = rentalHistory.getCouponTitle();
            if (str3 != null) {
                CouponModel couponModel17 = new CouponModel();
                couponModel17.title = str3;
                couponModel17.state = getString(R.string.trip_detail_title_discount);
                getContext();
                couponModel17.code = "-" + AppUtils.formatPrice(rentalHistory.getCurrency(), rentalHistory.getDiscount());
                couponModel17.maxValue = 0;
                arrayList.add(new CouponItem(couponModel17));
            } else {
                CouponModel couponModel18 = new CouponModel();
                couponModel18.state = getString(R.string.trip_detail_title_discount);
                getContext();
                couponModel18.code = AppUtils.formatPrice(rentalHistory.getCurrency(), 0.0d);
                couponModel18.maxValue = 0;
                arrayList.add(new CouponItem(couponModel18));
            }
        }
        // Uses the same mercuryType values as the card highlight but with the
        // random-instant-discount titles; an unknown type leaves the title empty.
        if (rentalHistory.getMercuryDiscount() != 0.0d) {
            CouponModel couponModel19 = new CouponModel();
            couponModel19.state = getString(R.string.trip_detail_title_discount);
            getContext();
            couponModel19.code = "-" + AppUtils.formatPrice(rentalHistory.getCurrency(), rentalHistory.getMercuryDiscount());
            couponModel19.maxValue = 0;
            String str4 = "";
            if (rentalHistory.getMercuryType() == 1) {
                str4 = getString(R.string.mercury_random_instant_discount_title_chinatrust);
            } else if (rentalHistory.getMercuryType() == 0) {
                str4 = getString(R.string.mercury_random_instant_discount_title_visa);
            } else if (rentalHistory.getMercuryType() == 2) {
                str4 = getString(R.string.mercury_random_instant_discount_title_citiprivilege);
            }
            couponModel19.title = str4;
            arrayList.add(new CouponItem(couponModel19));
        }
        // Added only for a nonzero refund, titled with the rental's refund coupon title.
        if (rentalHistory.getRefund() != 0.0d) {
            CouponModel couponModel20 = new CouponModel();
            couponModel20.title = rentalHistory.getRefundCouponTitle();
            couponModel20.state = getString(R.string.trip_detail_title_refund);
            getContext();
            couponModel20.code = "-" + AppUtils.formatPrice(rentalHistory.getCurrency(), rentalHistory.getRefund());
            couponModel20.maxValue = 0;
            arrayList.add(new CouponItem(couponModel20));
        }
        if (rentalHistory.getPointsDiscount() != 0.0d) {
            CouponModel couponModel21 = new CouponModel();
            couponModel21.state = getString(R.string.trip_detail_reward_discount);
            getContext();
            couponModel21.code = "-" + AppUtils.formatPrice(rentalHistory.getCurrency(), rentalHistory.getPointsDiscount());
            couponModel21.maxValue = 0;
            arrayList.add(new CouponItem(couponModel21));
        }
        // Final amount row. A null currency gives a blank disabled row, a paid trip gives the
        // charged row with a payment-method title, and an unpaid trip gives the overdraft row; the
        // last two both show the price.
        if (rentalHistory.getCurrency() == null) {
            CouponModel couponModel22 = new CouponModel();
            couponModel22.enabled = false;
            arrayList.add(new CouponItem(couponModel22));
        } else if (rentalHistory.getPaymentResult() == 1) {
            CouponModel couponModel23 = new CouponModel();
            // Method 1 and methods 2 to 4 set a title only when money moved, meaning a price above
            // 0 or a nonzero refund. Method 0 builds a card title, and any other method leaves the
            // title unset.
            int i6 = rentalHistory.getPaymentMethod();
            if (i6 == 1) {
                if (rentalHistory.getPrice() > 0.0d || rentalHistory.getRefund() != 0.0d) {
                    couponModel23.title = getString(R.string.payment_header_method_line_pay);
                }
            } else if (i6 == 2 || i6 == 3 || i6 == 4) {
                if (rentalHistory.getPrice() > 0.0d || rentalHistory.getRefund() != 0.0d) {
                    couponModel23.title = getString(R.string.payment_header_method_apple_pay);
                }
            } else if (i6 == 0) {
                // A rental card type of 0 falls back to the cached card's type, and only when
                // money moved; other types use the rental's own type. The last four digits come
                // from the rental, or else from the cached card. For example, type 0, price 50, a
                // cached card and no rental digits give the cached card's label and digits.
                // Without a cached card the label stays empty and no title is set.
                CreditCard cachedCreditCard = this.preferenceHelper.getCachedCreditCard();
                int i7 = rentalHistory.getPaymentCardType();
                String strGetLocalizedLabel = "";
                if (i7 == 0) {
                    if (rentalHistory.getPrice() > 0.0d || rentalHistory.getRefund() != 0.0d) {
                        if (cachedCreditCard != null) {
                            Context contextRequireContext2 = requireContext();
                            strGetLocalizedLabel = AppUtils.getLocalizedLabel(cachedCreditCard.getType(), contextRequireContext2);
                        }
                    }
                } else {
                    Context contextRequireContext3 = requireContext();
                    strGetLocalizedLabel = AppUtils.getLocalizedLabel(rentalHistory.getPaymentCardType(), contextRequireContext3);
                }
                if (!strGetLocalizedLabel.isEmpty()) {
                    if (rentalHistory.getPaymentCardLastFourCode() == null) {
                        if (cachedCreditCard != null) {
                            couponModel23.title = strGetLocalizedLabel + " " + cachedCreditCard.getLastFourCode();
                        }
                    } else {
                        couponModel23.title = strGetLocalizedLabel + " " + rentalHistory.getPaymentCardLastFourCode();
                    }
                }
            }
            couponModel23.state = getString(R.string.trip_detail_title_charged);
            getContext();
            couponModel23.code = AppUtils.formatPrice(rentalHistory.getCurrency(), rentalHistory.getPrice());
            couponModel23.maxValue = 0;
            couponModel23.enabled = false;
            arrayList.add(new CouponItem(couponModel23));
        } else {
            CouponModel couponModel24 = new CouponModel();
            couponModel24.state = getString(R.string.trip_detail_title_overdraft);
            getContext();
            couponModel24.code = AppUtils.formatPrice(rentalHistory.getCurrency(), rentalHistory.getPrice());
            couponModel24.maxValue = 0;
            couponModel24.enabled = false;
            arrayList.add(new CouponItem(couponModel24));
        }
        // The refund header is added once when either the cash or the points refund is nonzero;
        // each row below then checks its own amount.
        if (rentalHistory.getRefundPaymentPrice() != 0.0d || rentalHistory.getRefundPaymentPoints() != 0.0d) {
            HeaderModel headerModel7 = new HeaderModel();
            headerModel7.text = getString(R.string.trip_detail_refund_header);
            headerModel7.textStyle = 0;
            headerModel7.paddingTop = 53.0f;
            headerModel7.paddingBottom = 44.0f;
            arrayList.add(new HeaderItem(headerModel7));
        }
        if (rentalHistory.getRefundPaymentPrice() != 0.0d) {
            CouponModel couponModel25 = new CouponModel();
            couponModel25.state = getString(R.string.trip_detail_refund_cash);
            getContext();
            couponModel25.code = AppUtils.formatPrice(rentalHistory.getCurrency(), rentalHistory.getRefundPaymentPrice());
            couponModel25.maxValue = 0;
            arrayList.add(new CouponItem(couponModel25));
        }
        if (rentalHistory.getRefundPaymentPoints() != 0.0d) {
            CouponModel couponModel26 = new CouponModel();
            couponModel26.state = getString(R.string.trip_detail_refund_reward);
            // Math.round rounds to the nearest whole number; for example, 12.5 points become 13.
            couponModel26.code = String.valueOf(Math.round(rentalHistory.getRefundPaymentPoints()));
            couponModel26.maxValue = 0;
            couponModel26.usedCount = 4;
            couponModel26.enabled = false;
            arrayList.add(new CouponItem(couponModel26));
        }
        // Every list ends with this empty header.
        arrayList.add(new HeaderItem(new HeaderModel()));
        return arrayList;
    }

    public final void setProgressVisible(boolean z) {
        // 0 and 8 are View.VISIBLE and View.GONE; both result handlers show the layout while
        // loading and hide it once a result arrives.
        this.binding.progressLayout.setVisibility(z ? 0 : 8);
    }

    /**
     * Replaces only row 3 in the adapter and refreshes that position. The adapter must already
     * hold a built receipt, because List.set throws IndexOutOfBoundsException when there are fewer
     * than four rows.
     */
    public final void showPhotoNotUploaded() {
        CouponModel couponModel = new CouponModel();
        couponModel.state = getString(R.string.return_scooter_title_photo);
        couponModel.code = getString(R.string.return_scooter_title_photo_not_uploaded);
        couponModel.enabled = false;
        CouponItem couponItem = new CouponItem(couponModel);
        ReceiptItemAdapter receiptItemAdapter = this.adapter;
        receiptItemAdapter.items.set(3, couponItem);
        receiptItemAdapter.notifyItemChanged(3);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        HistoryDetailBinding historyDetailBinding = (HistoryDetailBinding) a5.e_2.b(layoutInflater, R.layout.history_detail_fragment, viewGroup, false, null);
        this.binding = historyDetailBinding;
        // executePendingBindings applies pending binding values at once instead of at the next
        // frame.
        historyDetailBinding.executePendingBindings();
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Removes every pending post of refreshTask, so no fetch is started after the view and its
        // observers are gone.
        this.handler.removeCallbacks(this.refreshTask);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // Every start, including a return from another screen, schedules another refresh after 3
        // s. When the fragment was opened with arguments, this follows the 100 ms refresh posted
        // in onViewCreated, so the trip is fetched twice.
        this.handler.postDelayed(this.refreshTask, 3000L);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The adapter starts with an empty list and is filled only when onRentalResult gets data.
        this.binding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Context context = getContext();
        ArrayList<Object> arrayList = new ArrayList<>();
        ReceiptItemAdapter receiptItemAdapter = new ReceiptItemAdapter(context, arrayList);
        this.adapter = receiptItemAdapter;
        receiptItemAdapter.listener = this;
        this.binding.historyRecyclerView.setAdapter(receiptItemAdapter);
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        ViewModelProviderFactory viewModelProviderFactory = this.settingsHelper;
        // The view model comes from the activity's ViewModelStore under the DefaultKey prefix plus
        // the class name. HistoryDetailPhotoFragment builds the same key, so both fragments of one
        // activity share one instance, with its rental and fetcher.
        ViewModelStore store = fragmentActivityRequireActivity.getViewModelStore();
        androidx.lifecycle.viewmodel.CreationExtras creationExtrasCreationExtras = fragmentActivityRequireActivity.getDefaultViewModelCreationExtras();
        androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(store, viewModelProviderFactory, creationExtrasCreationExtras);
        kotlin.reflect.KClass orCreateKotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HistoryDetailViewModel.class);
        String qualifiedName = orCreateKotlinClass.getQualifiedName();
        // getQualifiedName is null only for local and anonymous classes.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }
        this.viewModel = (HistoryDetailViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(orCreateKotlinClass));
        this.loader = new AlertDialogs(getContext());
        // arg_outstanding_json takes precedence: it is parsed with Gson and the trip's id is used;
        // otherwise arg_history_id is read. Both cases schedule the first fetch 100 ms later, and
        // with no arguments nothing is scheduled here.
        if (getArguments() != null) {
            if (getArguments().getString("arg_outstanding_json") != null) {
                String string = getArguments().getString("arg_outstanding_json");
                Gson gson = new Gson();
                this.outstandingTrip = gson.fromJson(string, RentalHistory.class);
                this.historyId = this.outstandingTrip.getId();
                this.handler.postDelayed(this.refreshTask, 100L);
            } else {
                this.historyId = getArguments().getString("arg_history_id");
                this.handler.postDelayed(this.refreshTask, 100L);
            }
        }
        // The observers are bound to the view lifecycle, so they end with the view rather than the
        // fragment.
        // Was ObserverCallback kind 5: a changed trip state (paid, refunded, photo) shows the trip again.
        this.viewModel.tripState.observe(getViewLifecycleOwner(), this::onRentalResult);
        // Was ResponseObserver kind 6.
        this.viewModel.rentalLiveData.observe(getViewLifecycleOwner(), this::onRentalResult);
        // Was UiEventObserver kind 6.
        this.viewModel.uploadResult.observe(getViewLifecycleOwner(), this::onUploadResult);
    }

    /** The trip (or a payment's outcome): its rows, or the error's dialog. */
    public final void onRentalResult(Resource<RentalHistory> resource) {
        if (resource.isNotLoading()) {
            if (resource.hasData()) {
                // items keeps the same rows given to the adapter, so onItemClick can check row
                // types by position.
                ArrayList rows = this.items = buildRows(resource.data);
                this.adapter.replaceItems(rows);
            } else if (!AppUtils.hasInternetConnection(getContext())) {
                AlertDialogs.showNetworkErrorDialog(getContext());
            } else {
                // Code 2 shows a payment-pending reminder. Code -2 shows a retry dialog whose
                // confirm calls payOutstanding through ReceiptDialogListener. Code -1 shows a
                // contact-support dialog, code 0 a card-unavailable dialog, and any other code the
                // try-again-later dialog.
                int errorCode = resource.errorCode;
                Context context = this.loader.context;
                // -300 shows a reminder dialog. -200 shows no dialog at all.
                if (errorCode == -300) {
                    this.loader.showSingleButtonDialog(context.getString(R.string.general_title_reminder), context.getString(R.string.payment_line_pay_not_install_warning), context.getString(R.string.general_button_ok), null);
                } else if (errorCode != -200) {
                    if (errorCode == 2) {
                        this.loader.showSingleButtonDialog(context.getString(R.string.general_title_reminder), context.getString(R.string.error_dialog_body_payment_pending), context.getString(R.string.general_button_ok), null);
                    } else if (errorCode == -2) {
                        this.loader.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_dialog_body_try_again_later), context.getString(R.string.button_retry), context.getString(R.string.general_button_cancel), new ReceiptDialogListener(this));
                    } else if (errorCode == -1) {
                        this.loader.showSingleButtonDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_dialog_body_contact_support), context.getString(R.string.general_button_ok), null);
                    } else if (errorCode == 0) {
                        this.loader.showSingleButtonDialog(context.getString(R.string.error_dialog_credit_card_unavailable), context.getString(R.string.error_dialog_body_contact_credit_card_issuer), context.getString(R.string.general_button_ok), null);
                    } else {
                        this.loader.showTryAgainLaterDialog(null);
                    }
                }
            }
            // Progress is hidden after every finished result, whichever branch ran; a loading
            // result only shows it.
            setProgressVisible(false);
            return;
        }
        setProgressVisible(true);
    }

    /** The photo upload URL: the camera opens on it, or the photo row says why not. */
    public final void onUploadResult(Resource<String> resource) {
        // Same pattern as onRentalResult: loading shows progress, and a finished result hides it
        // after the branches.
        if (resource.isNotLoading()) {
            if (resource.hasData()) {
                // The photo screen opens with the rental id only while the host is a live MainActivity.
                if (getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof MainActivity) {
                    TakePhotoFragment photoFragment = new TakePhotoFragment();
                    Bundle argumentBundle = new Bundle();
                    // The bundle carries only historyId, under arg_rental_id.
                    argumentBundle.putString("arg_rental_id", this.historyId);
                    photoFragment.setArguments(argumentBundle);
                    ((MainActivity) getActivity()).onPermissionResult(photoFragment, "g", AppUtils.getSlideAnimIds());
                }
            } else if (!AppUtils.hasInternetConnection(getContext())) {
                AlertDialogs.showNetworkErrorDialog(getContext());
            } else {
                int errorCode = resource.errorCode;
                // 100117 and 100119 show the not-uploaded state (100117 also offers the error
                // dialog); 100118 replaces row 3 with the view-photo row.
                if (errorCode == 100117) {
                    this.loader.showTryAgainLaterDialog(null);
                    showPhotoNotUploaded();
                } else if (errorCode == 100118) {
                    // Same view-photo row that buildRows makes for photo state 1, with maxValue 6.
                    CouponModel couponModel = new CouponModel();
                    couponModel.state = getString(R.string.return_scooter_title_photo);
                    couponModel.code = getString(R.string.return_scooter_title_view_photo);
                    couponModel.maxValue = 6;
                    couponModel.enabled = false;
                    this.adapter.items.set(3, new CouponItem(couponModel));
                    this.adapter.notifyItemChanged(3);
                } else if (errorCode == 100119) {
                    showPhotoNotUploaded();
                } else {
                    // Any other code only shows the dialog and leaves row 3 unchanged.
                    this.loader.showTryAgainLaterDialog(null);
                }
            }
            setProgressVisible(false);
        } else {
            setProgressVisible(true);
        }
    }

    @Override // app.receipt.adapter.OnItemClickListener
    public final void onItemClick(int i, View view) {
        // Taps are ignored until the first rows are built, and taps at negative positions are
        // ignored.
        if (this.items == null || this.items.size() <= 0 || i < 0) {
            return;
        }
        if (this.items.get(i) instanceof CardItem) {
            // Only the card's pay button does anything; other taps on the card are ignored.
            if (view.getId() == R.id.send_pay_btn) {
                this.viewModel.payOutstanding();
                return;
            }
            return;
        }
        if (this.items.get(i) instanceof CouponItem) {
            // A coupon tap acts only at row 3, only while the view model's rental has photo state
            // 1, and only with a live MainActivity host. The photo screen gets historyId under
            // arg_history_id, the key HistoryDetailPhotoFragment reads.
            if (i != 3 || this.viewModel.rental.getRentalPhotoState() != 1 || getActivity() == null || getActivity().isDestroyed() || !(getActivity() instanceof MainActivity)) {
                return;
            }
            HistoryDetailPhotoFragment historyDetailPhotoFragment = new HistoryDetailPhotoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("arg_history_id", this.historyId);
            historyDetailPhotoFragment.setArguments(bundle);
            ((MainActivity) getActivity()).onPermissionResult(historyDetailPhotoFragment, "c", AppUtils.getSlideAnimIds());
            return;
        }
        if (this.items.get(i) instanceof ToolbarItem) {
            // The toolbar row at index 3 starts the request only while the view model's rental has
            // photo state 2.
            if (i == 3) {
                HistoryDetailViewModel historyDetailViewModel = this.viewModel;
                if (historyDetailViewModel.rental.getRentalPhotoState() == 2) {
                    String str = this.historyId;
                    // uploadResult receives a loading resource before the request is built.
                    historyDetailViewModel.uploadResult.setValue(Resource.loading(null));
                    io.reactivex.Single singleI = historyDetailViewModel.fetcher.fetchHistory(str);
                    LinePayResultConsumer linePayResultConsumer = new LinePayResultConsumer(historyDetailViewModel, 3);
                    // Results are observed on the main thread; onUploadResult observes
                    // uploadResult and sees the loading value first, so progress shows.
                    singleI.doOnSubscribe(linePayResultConsumer::accept).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RefundResultConsumer(historyDetailViewModel, 3)::accept, new TripListConsumer(historyDetailViewModel, 3)::accept);
                }
            }
        }
    }
}
