/*
 * Shows a finished scooter ride as a receipt list and handles the return-photo upload started from
 * that list. onViewCreated reads the ride from the arguments, builds one ordered list of header,
 * card and row items, and hands it to a ReceiptItemAdapter whose clicks come back to onItemClick.
 * Clicking the photo row asks ScooterPhotoViewModel for an upload payload, and the payloadResult
 * observer reports the outcome. updatePhotoStatus reads the view model's retryState in onResume
 * and swaps the photo row for a read-only status row. onDestroy shows any popup the main activity
 * has queued and sets retryState to 2.
 */
package app.panel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.RewardViewModel;
import app.dialog2.AlertDialogs;
import app.dialog2.BaseFragment;
import app.home.MenuActionListener;
import app.mission.MissionCompleteDialog;
import app.model.CreditCard;
import app.model.PopupInfo;
import app.model.ScooterRide;
import app.receipt.adapter.CardData;
import app.receipt.adapter.CardItem;
import app.receipt.adapter.CouponItem;
import app.receipt.adapter.CouponModel;
import app.receipt.adapter.HeaderItem;
import app.receipt.adapter.HeaderModel;
import app.receipt.adapter.OnItemClickListener;
import app.receipt.adapter.ReceiptItemAdapter;
import app.receipt.adapter.ToolbarItem;
import app.scan.ScooterPhotoViewModel;
import app.util.AppUtils;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import kotlin.text.Regex;

/**
 * Acts as its own adapter click listener. The view models, the item list and the dialog helper are
 * only assigned in onViewCreated, so onResume and the click handler depend on that having run
 * first, which the fragment lifecycle ensures for onResume.
 */
public class ReceiptDialogFragment extends BaseFragment implements OnItemClickListener {
    public static final int DEFAULT_INDEX = 0;
    public ConstraintLayout progressLayout;
    public RewardViewModel rideViewModel;
    public ScooterRide rentData;
    public RecyclerView recyclerView;
    /**
     * The rows in display order. It is built once in onViewCreated and passed to the adapter, and
     * onItemClick indexes it by adapter position.
     */
    public ArrayList items;
    public ReceiptItemAdapter adapter;
    /**
     * Time in milliseconds of the last accepted or rejected click, used to drop taps that come too
     * quickly.
     */
    public long lastClickTime;
    public ScooterPhotoViewModel paymentViewModel;
    public AlertDialogs dialogHelper;
    

    /**
     * Stays true until the photo status is known or an upload succeeds; only while it is true does
     * a click on the photo row request an upload payload.
     */
    public boolean photoPending = true;
    /**
     * The click handler casts this to MapFragment, so any value set here has to be a MapFragment
     * or that cast throws.
     */
    public ReceiptListener listener = null;
    public PreferenceHelper preferenceHelper;

    /**
     * Declares no methods; the field of this type is only used through the cast in onItemClick.
     */
    public interface ReceiptListener {
    }

    @Override
    public final void onItemClick(final int position, View v) {
        // Clicks that arrive before the list exists, or with a negative adapter position such as a
        // row being removed, are ignored.
        if(items == null || position < 0) return;
        final long now = System.currentTimeMillis();
        // Debounce window of 300 ms. The time is stored even for a rejected tap, so steady rapid
        // tapping stays blocked: taps at 0, 200 and 450 ms accept only the first, because 200 is
        // within 300 of 0 and 450 is within 300 of 200.
        if (Math.abs(lastClickTime - now) < 300) {
            lastClickTime = now;
            return;
        }
        lastClickTime = now;

        // The branch is chosen by the type of the clicked item; only the pay button inside the
        // trip card and the photo toolbar row lead to any action.
        if (items.get(position) instanceof CardItem) {

            if (v.getId() == R.id.send_pay_btn) {

                if (getActivity() != null) {
                    if (listener != null) {

                        // Before closing, it asks the map screen's listener to refresh the user
                        // status so that the map reflects the finished ride.
                        MapFragment home = (MapFragment) listener;
                        Objects.toString(home.rentalViewModel.currentScooter);
                        home.listener.refreshUserStatus();
                    }

                    // Pops the back stack, which closes this receipt screen.
                    getActivity().getSupportFragmentManager().popBackStack();

                }
            }

        }  else if (items.get(position) instanceof ToolbarItem) {

            // The toolbar row counts as the photo row only if it is the first ToolbarItem in the
            // adapter's list, which is the position getPhotoItemPosition returns.
            if (position == getPhotoItemPosition()) {
                //check click position
                if (photoPending) {

                    // An upload payload is only requested for a ride with a non-empty id; without
                    // one the user gets the try-again dialog at once.
                    if (rentData != null && rentData.getId() != null && !rentData.getId().isEmpty()) {

                        // The outcome arrives asynchronously through the payloadResult observer
                        // registered in onViewCreated, not as a return value.
                        paymentViewModel.loginPayload(rentData.getId());
                    } else {
                        dialogHelper.showTryAgainLaterDialog(null);
                    }

                }
            }

        } else {
            items.get(position);
        }

    }




    /**
     * Returns the index of the first ToolbarItem in the adapter's list, or -1 when there is no
     * adapter, no list or no such item. onViewCreated adds exactly one ToolbarItem, at index 3, so
     * once updatePhotoStatus has replaced it this returns -1.
     */
    public final int getPhotoItemPosition() {
        if(adapter == null) return -1;

        List<Object> dataList = adapter.items;
        if(dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if(ToolbarItem.class.isInstance(dataList.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Maps retryState to a read-only status row: 0 shows the not-uploaded text and 1 shows the
     * uploaded text. Any other value, such as the 2 written in onDestroy, leaves the row and
     * photoPending as they are.
     */
    public final void updatePhotoStatus() {
        int status = paymentViewModel.retryState;
        if (status == 0) {

            CouponModel card = new CouponModel();
            card.state = getString(R.string.return_scooter_title_photo);
            card.code = getString(R.string.return_scooter_title_photo_not_uploaded);
            card.enabled = false;
            CouponItem collectItem = new CouponItem(card);
            // The replacement only happens while a photo toolbar row is still present; a second
            // call finds -1 and only clears the flag.
            int index = getPhotoItemPosition();
            if(index != -1) {
                adapter.items.set(index, collectItem);
                adapter.notifyItemChanged(index);
            }
            // Once the status is known, clicks on the photo row no longer request an upload.
            photoPending = false;

        } else if (status == 1){

            CouponModel card = new CouponModel();
            card.state = getString(R.string.return_scooter_title_photo);
            card.code = getString(R.string.return_scooter_title_photo_uploaded);
            card.enabled = false;
            CouponItem collectItem = new CouponItem(card);
            int index = getPhotoItemPosition();
            if(index != -1) {
                adapter.items.set(index, collectItem);
                adapter.notifyItemChanged(index);
            }
            photoPending = false;

        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Requests the no-title feature before the dialog gets any content, which
        // Window.requestWindowFeature requires.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout has to contain receipt_recyclerview and progress_layout, because
        // onViewCreated looks up both ids.
        return inflater.inflate(R.layout.fragment_receipt_dialog, container, false);
    }


    @Override
    public final void onDestroy() {
        // The code below shows the popup that MainActivity has cached, but only while that
        // activity is still alive.
        super.onDestroy();
        //show the cached pending popup, if any
        if(getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof MainActivity) {
            // A popup counts as pending only when its description is non-empty; the description
            // becomes the dialog message.
            MainActivity home = (MainActivity) getActivity();
            Objects.toString(home.pendingAction);
            PopupInfo pendingAction = home.pendingAction;
            if (pendingAction != null && pendingAction.getDescription() != null && !pendingAction.getDescription().isEmpty()) {
                boolean hasImage = false;
                // An image is shown only when the popup has a non-empty image URL and is enabled.
                // The bitmap is then read from the local PNG path built from the popup id, not
                // from the URL.
                if(home.pendingAction.getImgDownloadUrl() != null && !home.pendingAction.getImgDownloadUrl().isEmpty() && home.pendingAction.enabled)
                    hasImage = true;

                AlertDialogs dialogManager = home.loginNavigator;
                String imageId = home.pendingAction.getId();
                String url = home.pendingAction.getDescription();
                MenuActionListener listener = new MenuActionListener(home);
                Context context = dialogManager.context;
                if(hasImage) {
                    String picPath = AppUtils.getPngPath(context, imageId);
                    Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                    // Dialog with an image, using the context of the activity's dialog helper and
                    // a MenuActionListener bound to the activity for its buttons.
                    AlertDialogs.showLinePayDialog(context, bitmap,
                            url,
                            context.getString(R.string.payment_line_pay_dialog_button_open_settings),
                            context.getString(R.string.payment_line_pay_dialog_button_later), listener);
                } else {
                    // Same dialog without an image.
                    AlertDialogs.showLinePayDialog(context, null,
                            url,
                            context.getString(R.string.payment_line_pay_dialog_button_open_settings),
                            context.getString(R.string.payment_line_pay_dialog_button_later), listener);

                }
                // Clearing the cached popup makes sure it is shown only once.
                home.pendingAction = null;
            }
        }
        if (paymentViewModel != null) {
            // Setting retryState to 2 means a later updatePhotoStatus call leaves the photo row
            // unchanged, since it only acts on 0 and 1.
            paymentViewModel.retryState = 2;
        }
    }

    @Override
    public final void onResume() {
        // Runs after onViewCreated, so both view models exist here. The reward state is refreshed
        // and the photo row is brought in line with the upload state each time the screen comes
        // back.
        super.onResume();

        //trigger updateUserThen to update info
        // Was updateUserThen(new UpdateUserContinuation(null)): the user, then the reward state, refreshed.
        rideViewModel.refreshRewardState();

        //update photo status
        updatePhotoStatus();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity is used as the ViewModelStoreOwner, so this view model is shared with the
        // other screens of the same activity; settingsHelper is the factory.
        rideViewModel = new ViewModelProvider(requireActivity(), settingsHelper).get(RewardViewModel.class);


        recyclerView = view.findViewById(R.id.receipt_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        progressLayout = view.findViewById(R.id.progress_layout);
        rentData = null;

        if (getArguments() != null) {
            // The ride under "arg_rentdata" is required, because the list building below reads
            // rentData without a null check.
            rentData = getArguments().getParcelable("arg_rentdata");
        }

        // Everything from here to the adapter call appends rows in a fixed order: header, trip
        // card, spacer, photo row, spacer, detail rows, pass section, price rows, then two footer
        // spacers.
        final ScooterRide receipt = rentData;
        ArrayList arrayList = new ArrayList();

        app.receipt.adapter.HeaderModel header = new app.receipt.adapter.HeaderModel();

        header.text = getString(R.string.trip_header_trip_detail);

        header.paddingBottom = AppUtils.Dp2px(15, getContext());

        arrayList.add(new HeaderItem(header));


        // Both trip timestamps must be non-zero to fill the card. Otherwise an empty CardData is
        // added so that the list still has one card at index 1.
        if(rentData.getTripStartTime() != 0 && rentData.getTripEndTime() != 0) {
            CardData card = new CardData();

            // Every filled trip card gets type 3. The top title is the start date, the subtitle is
            // the start-to-end time range in 12-hour format, and the detail is the formatted
            // price.
            card.type = 3;

            String date = AppUtils.formatDate(receipt.getTripStartTime());


            card.topTitle = date;

            String by = AppUtils.formatTime12h(receipt.getTripStartTime()) + " - " + AppUtils.formatTime12h(receipt.getTripEndTime());

            card.subTitle = by;


            String price = AppUtils.formatPrice(receipt.getCurrency(), receipt.getPrice());

            card.detail = price;

            card.startLatitude = rentData.getTripStartLat();
            card.startLongitude = rentData.getTripStartLng();
            card.endLatitude = rentData.getTripEndLat();
            card.endLongitude = rentData.getTripEndLng();
            card.serviceType = rentData.getServiceType();
            card.scooterModelCode = rentData.getScooterModelCode();

            // A location-based discount adds the discount title as a highlight.
            if (rentData.getLbsDiscount() != 0) {
                String text = getString(R.string.location_base_discount_title);
                card.highlightText = text;
                card.highlightStyle = 1;
            }

            // A points discount sets passType 1. The user-pass check that follows overrides it
            // with 2, so a pass ride with a points discount ends up as 2.
            if (rentData.getPointsDiscount() > 0) {
                card.passType = 1;
            }

            if(receipt.hasUserPass()) {
                card.passType = 2;
                card.highlightStyle = 1;
            }

            // The pass is exceeded when the accumulated mileage is above the maximum, or when
            // there is any overtime. For example, 52 against a maximum of 50 shows the exceed
            // text, while 50 against 50 with no overtime does not.
            boolean isExceedMax = rentData.getUserPassAccumulateMileage() > rentData.getUserPassMaxMileage() || rentData.getUserPassOvertimeDuration() > 0;

            if(isExceedMax) {
                String exceedMaxDescription = getString(R.string.receipt_pass_trip_exceed_mileage);
                card.bottomDetail = exceedMaxDescription;
            }

            // The photo row index of 3 depends on exactly one card and one spacer coming before
            // it.
            arrayList.add(new CardItem(card));

        } else {
            // Placeholder card for a ride without both timestamps.
            CardData cardModel = new CardData();
            arrayList.add(new CardItem(cardModel));
        }

        // Spacer of 8 dp with no top padding, placed between the card and the photo row.
        app.receipt.adapter.HeaderModel spaceHeader = new app.receipt.adapter.HeaderModel();
        spaceHeader.paddingTop = 0;
        spaceHeader.paddingBottom = AppUtils.Dp2px(8, getContext());
        arrayList.add(new HeaderItem(spaceHeader));

        // Was androidx.appcompat.widget.ToolbarModel (title, description): ToolbarItem takes the pair.
        String toolbarTitle = getString(R.string.return_scooter_title_take_photo);
        String toolbarDescription = getString(R.string.return_scooter_description);
        // The title and description pair for the photo row. This is the only ToolbarItem in the
        // list, which getPhotoItemPosition relies on.
        arrayList.add(new ToolbarItem(new Pair<>(toolbarTitle, toolbarDescription)));

        app.receipt.adapter.HeaderModel spaceHeader2 = new app.receipt.adapter.HeaderModel();
        spaceHeader2.paddingTop = 0;
        spaceHeader2.paddingBottom = AppUtils.Dp2px(24, getContext());
        arrayList.add(new HeaderItem(spaceHeader2));

        app.receipt.adapter.CouponModel tripModel = new app.receipt.adapter.CouponModel();
        tripModel.state = getString(R.string.trip_detail_title_model);

        // Display name of the scooter model code (the model table StateMappings kept).
        // "Voltaro Classic" is used when none matches.
        int modelCode = rentData.getScooterModelCode();
        // Several codes share a display name, for example 200 and 201. The switch only changes the
        // default when a code matches.
        String detail = "Voltaro Classic";
        switch (modelCode) {
            case 100: case 103: detail = "Voltra 2"; break;
            case 200: case 201: detail = "Voltra VIVA"; break;
            case 101: detail = "Ai-1 Comfort"; break;
            case 102: detail = "DOTS Voltra 2"; break;
            case 300: detail = "Voltra 3"; break;
            case 400: case 401: case 402: detail = "Voltra VIVA MIX"; break;
            case 500: detail = "Voltra JEGO"; break;
            default: break;
        }
        tripModel.code = detail;
        // Model code 102 is the only model row given maxValue 4; every other row built here uses
        // 0, except the reward discount row.
        if(rentData.getScooterModelCode() == 102)
            tripModel.maxValue = 4;
        else
            tripModel.maxValue = 0;
        arrayList.add(new app.receipt.adapter.CouponItem(tripModel));


        app.receipt.adapter.CouponModel t2 = new app.receipt.adapter.CouponModel();
        t2.state = getString(R.string.trip_detail_title_plate_no);
        t2.code = rentData.getPlate();
        t2.maxValue = 0;
        arrayList.add(new app.receipt.adapter.CouponItem(t2));


        app.receipt.adapter.CouponModel t3 = new app.receipt.adapter.CouponModel();
        t3.state = getString(R.string.trip_detail_title_distance);
        // The distance row is formatted in km through AppUtils.formatDistanceKm with the
        // fragment's context.
        t3.code = AppUtils.formatDistanceKm(getContext(), rentData.getDistance());
        t3.maxValue = 0;
        arrayList.add(new app.receipt.adapter.CouponItem(t3));


        // The ride time is formatted from the start, end and pause times. Without both timestamps
        // an empty row is added instead.
        if(rentData.getTripStartTime() != 0 && rentData.getTripEndTime() != 0) {
            app.receipt.adapter.CouponModel t1 = new app.receipt.adapter.CouponModel();
            t1.state = getString(R.string.trip_detail_title_ride_time);
            t1.code = AppUtils.formatRemainingTime(getContext(), rentData.getTripStartTime(), rentData.getTripEndTime(), rentData.getTripPauseTime());
            t1.maxValue = 0;
            arrayList.add(new app.receipt.adapter.CouponItem(t1));
        } else {
            app.receipt.adapter.CouponModel t1 = new app.receipt.adapter.CouponModel();
            arrayList.add(new app.receipt.adapter.CouponItem(t1));
        }



        // The pause-time row is left out for pass rides, so pass receipts have one fewer detail
        // row.
        if(!receipt.hasUserPass()) {
            if(rentData.getTripStartTime() != 0 && rentData.getTripEndTime() != 0) {
                app.receipt.adapter.CouponModel t4 = new app.receipt.adapter.CouponModel();
                t4.state = getString(R.string.trip_detail_title_pause_time);
                // The pause time is multiplied by 1000 before formatting, so 90 becomes 90000 ms.
                t4.code = AppUtils.formatRideTime(getContext(), rentData.getTripPauseTime() * 1000L, false);
                t4.maxValue = 0;
                arrayList.add(new app.receipt.adapter.CouponItem(t4));
            } else {
                app.receipt.adapter.CouponModel t4 = new app.receipt.adapter.CouponModel();
                arrayList.add(new app.receipt.adapter.CouponItem(t4));
            }
        }


        int count = rentData.getBatterySwapCount();

        String swapStr = "";
        // Counts of 0 and 1 use the singular string and 2 or more use the plural one; for example
        // 2 gives the swap_times text.
        if(count <= 1) {
            swapStr = getString(R.string.trip_detail_value_swap_time, Integer.toString(count));
        } else {
            swapStr = getString(R.string.trip_detail_value_swap_times, Integer.toString(count));
        }
        app.receipt.adapter.CouponModel c6 = new app.receipt.adapter.CouponModel();
        c6.title = getString(R.string.trip_detail_description_swap);
        c6.state = getString(R.string.trip_detail_title_swap);
        c6.code = swapStr;
        c6.maxValue = 0;
        // The swap row is disabled and carries an extra description in its title.
        c6.enabled = false;

        arrayList.add(new app.receipt.adapter.CouponItem(c6));

        // A pass ride gets a titled section with the validity start and end, the overtime and the
        // mileage progress; otherwise an empty header takes its place.
        if(receipt.hasUserPass()) {
            HeaderModel passHeader = new HeaderModel();
            passHeader.text = getString(R.string.receipt_pass_section_title);
            passHeader.paddingTop = AppUtils.Dp2px(20, getContext());
            passHeader.paddingBottom = AppUtils.Dp2px(20, getContext());
            arrayList.add(new HeaderItem(passHeader));

            CouponModel c = new CouponModel();
            c.state = getString(R.string.receipt_pass_section_start_time);
            c.code = AppUtils.formatDateTime(receipt.getUserPassValidFrom());
            c.maxValue = 0;
            arrayList.add(new CouponItem(c));

            CouponModel c2 = new CouponModel();
            c2.state = getString(R.string.receipt_pass_due_time_title);
            c2.code = AppUtils.formatDateTime(receipt.getUserPassValidTo());
            c2.maxValue = 0;
            arrayList.add(new CouponItem(c2));

            CouponModel c3 = new CouponModel();
            c3.state = getString(R.string.receipt_pass_over_time);
            // The overtime value is multiplied by 1000 before formatting, the same as the pause
            // time.
            c3.code = AppUtils.formatRideTime(requireContext(), rentData.getUserPassOvertime() * 1000L, false);
            c3.maxValue = 0;
            arrayList.add(new CouponItem(c3));

            CouponModel c4 = new CouponModel();
            c4.state = getString(R.string.receipt_pass_trip_mileage);
            // Formats accumulated against maximum mileage through formatMileageProgress, with true
            // as its last argument.
            c4.code = AppUtils.formatMileageProgress(requireContext(), rentData.getUserPassAccumulateMileage(), rentData.getUserPassMaxMileage(), true);

            c4.maxValue = 0;
            arrayList.add(new CouponItem(c4));

            HeaderModel hMileageDesc = new HeaderModel();
            hMileageDesc.text = getString(R.string.receipt_pass_trip_mileage_description);
            hMileageDesc.paddingTop = AppUtils.Dp2px(10, getContext());
            hMileageDesc.paddingBottom = AppUtils.Dp2px(20, getContext());
            arrayList.add(new HeaderItem(hMileageDesc));
        } else {
            // Empty header used instead of the pass section.
            HeaderModel manualHeader = new HeaderModel();
            arrayList.add(new HeaderItem(manualHeader));
        }




        // Subtotal row. Its title shows the plan or account type, when there is one.
        app.receipt.adapter.CouponModel c7 = new app.receipt.adapter.CouponModel();
        c7.state = getString(R.string.trip_detail_title_subtotal);
        c7.code = AppUtils.formatPrice(receipt.getCurrency(), receipt.getSubtotal());
        c7.maxValue = 0;
        // The youth-plan title is set first. A corporate type of 1 or 2 then replaces it, so a
        // corporate account always shows its own label.
        if (receipt.getPlanId() == 1) {
            c7.title = getString(R.string.trip_detail_title_plan_youth);
        }
        if (receipt.getCorporateType() == 1) {
            c7.title = getString(R.string.trip_receipt_row_info_business_account);
        } else if (receipt.getCorporateType() == 2) {
            c7.title = getString(R.string.trip_receipt_row_info_business_premium);
        }
        arrayList.add(new app.receipt.adapter.CouponItem(c7));

        // A location-based discount row is shown only when the discount is non-zero, as a negative
        // amount.
        if (receipt.getLbsDiscount() != 0) {
                app.receipt.adapter.CouponModel c3 = new app.receipt.adapter.CouponModel();
                c3.title = getString(R.string.location_base_discount_description);
                c3.state = getString(R.string.trip_detail_title_discount);
                c3.code = "-" + AppUtils.formatPrice(receipt.getCurrency(), receipt.getLbsDiscount());
                c3.maxValue = 0;
                arrayList.add(new app.receipt.adapter.CouponItem(c3));
        }

        // The add-on purchase discount row follows the same rule and is shown with a minus sign.
        if (receipt.getGovAddiPurchaseDiscount() != 0) {
                app.receipt.adapter.CouponModel c3 = new app.receipt.adapter.CouponModel();
                c3.title = getString(R.string.addon_plan_name_title);
                c3.state = getString(R.string.trip_detail_title_discount);
                c3.code = "-" + AppUtils.formatPrice(receipt.getCurrency(),
                        receipt.getGovAddiPurchaseDiscount());
                c3.maxValue = 0;
                arrayList.add(new app.receipt.adapter.CouponItem(c3));
        }

        // Corporate rides (type 1 or 2) show the company allowance in place of any coupon row, so
        // a coupon title is ignored for them.
        if (receipt.getCorporateType() == 1 || receipt.getCorporateType() == 2) {
            app.receipt.adapter.CouponModel c3 = new app.receipt.adapter.CouponModel();
            c3.title = receipt.getCompany();
            c3.state = getString(R.string.trip_receipt_row_info_business_allowance);
            c3.maxValue = 0;

            // A minus sign is added only to a non-zero allowance, so an allowance of 0 shows a
            // plain zero amount and not "-0".
            if (receipt.getAllowance() == 0) {
                c3.code = AppUtils.formatPrice(receipt.getCurrency(), receipt.getAllowance());
            } else {
                c3.code = "-" + AppUtils.formatPrice(receipt.getCurrency(), receipt.getAllowance());
            }
            arrayList.add(new app.receipt.adapter.CouponItem(c3));
        } else {
            // A coupon title triggers a negative discount row with that title. Without one, a
            // discount row with a zero amount still keeps a discount line on the receipt.
            if (receipt.getCouponTitle() != null) {
                app.receipt.adapter.CouponModel c3 = new app.receipt.adapter.CouponModel();
                c3.title = receipt.getCouponTitle();
                c3.state = getString(R.string.trip_detail_title_discount);
                c3.code = "-" + AppUtils.formatPrice(receipt.getCurrency(), receipt.getDiscount());
                c3.maxValue = 0;
                arrayList.add(new app.receipt.adapter.CouponItem(c3));
            } else {
                app.receipt.adapter.CouponModel c3 = new app.receipt.adapter.CouponModel();
                c3.state = getString(R.string.trip_detail_title_discount);
                c3.code = AppUtils.formatPrice(receipt.getCurrency(), 0.0);
                c3.maxValue = 0;
                arrayList.add(new app.receipt.adapter.CouponItem(c3));
            }
        }

        // Reward Discount
        if (receipt.getPointsDiscount() != 0) {
            // The reward discount row is added for any non-zero points discount and is the only
            // row given maxValue 7.
            app.receipt.adapter.CouponModel c3 = new app.receipt.adapter.CouponModel();
            c3.state = getString(R.string.trip_detail_reward_discount);
            c3.code = "-" + AppUtils.formatPrice(receipt.getCurrency(), receipt.getPointsDiscount());
            c3.maxValue = 7;
            arrayList.add(new app.receipt.adapter.CouponItem(c3));
        }

        // With no currency, a blank disabled row takes the place of the charged row.
        if (receipt.getCurrency() == null) {
            app.receipt.adapter.CouponModel c3 = new app.receipt.adapter.CouponModel();
            c3.enabled = false;
            arrayList.add(new app.receipt.adapter.CouponItem(c3));
        } else {
            app.receipt.adapter.CouponModel c8 = new app.receipt.adapter.CouponModel();
            // For payment method 1, the charged row is titled with the Line Pay label, but only
            // when the price is above zero.
            if (receipt.getPaymentMethod() == 1) {
                if (receipt.getPrice() > 0) {
                    c8.title = getString(R.string.payment_header_method_line_pay);
                }
            } else {
                // Any other method takes its title from the cached credit card: the localized
                // card-type label plus the last four digits.
                CreditCard credit = preferenceHelper.getCachedCreditCard();
                if (credit != null) {
                    Context context = requireContext();
                    int type = credit.getType();
                    String label = AppUtils.getLocalizedLabel(type, context);
                    String code = credit.getLastFourCode();
                    // The card title is set only for a positive price with a non-empty label and
                    // code; otherwise the charged row has no title.
                    if (receipt.getPrice() > 0 && !label.isEmpty() && !(code == null || code.isEmpty())) {
                        c8.title = label + " " + code;
                    }
                }
            }

            // The charged row shows the final price and is disabled.
            c8.state = getString(R.string.trip_detail_title_charged);
            c8.code = AppUtils.formatPrice(receipt.getCurrency(), receipt.getPrice());
            c8.enabled = false;
            c8.maxValue = 0;
            arrayList.add(new app.receipt.adapter.CouponItem(c8));
        }

        // Two footer headers end the list; the second one reserves profile_footer_height of space
        // below the last row.
        app.receipt.adapter.HeaderModel dummy2 = new app.receipt.adapter.HeaderModel();
        arrayList.add(new app.receipt.adapter.HeaderItem(dummy2));

        app.receipt.adapter.HeaderModel dummy = new app.receipt.adapter.HeaderModel();
        dummy.paddingTop = 0f;
        dummy.paddingBottom = getResources().getDimension(R.dimen.profile_footer_height);
        arrayList.add(new app.receipt.adapter.HeaderItem(dummy));

        // The same list goes to the adapter. Its listener is this fragment, so row clicks come
        // back to onItemClick.
        items = arrayList;
        adapter = new ReceiptItemAdapter(getContext(), items);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        // Show the mission achieved dialog
        ScooterRide data = getActivity() != null ? rentData : null;
        // The mission dialog is shown only while an activity is attached and the ride reports a
        // mission achieved.
        if(data != null && data.isMissionAchieved()) {
            FragmentActivity activity = getActivity();
            FragmentManager fm = activity.getSupportFragmentManager();
            MissionCompleteDialog di = new MissionCompleteDialog();

            // Shown through the activity's fragment manager, so it does not depend on this
            // fragment's own fragment manager.
            di.show(fm, "a");

            // Reset mission achieved flag
            Bundle bundle = new Bundle();
            // The flag is cleared and the arguments are replaced, so that a later onViewCreated,
            // which reads the ride from the arguments again, does not show the dialog a second
            // time.
            data.setMissionAchieved(false);
            bundle.putParcelable("arg_rentdata", data);
            setArguments(bundle);
        }

        // for view model
        paymentViewModel = new ViewModelProvider(requireActivity(), settingsHelper)
                .get(ScooterPhotoViewModel.class);

        // The view model is scoped to the activity like rideViewModel. The dialog helper is
        // created here before the observer that uses it.
        final Context context = requireContext();
        dialogHelper = new AlertDialogs(context);


        // Bound to the view lifecycle, so results stop arriving after the view is destroyed and a
        // new view registers a new observer.
        paymentViewModel.payloadResult.observe(getViewLifecycleOwner(),

                resource -> {

                    // SUCCESS is checked further, ERROR shows the try-again dialog, and LOADING
                    // does nothing.
                    switch (resource.status) {
                        case SUCCESS:

                            String resultin = resource.data;
                            Regex pattern;


                            // A reply that begins with "<Envelope" counts as a failure; the anchor
                            // matches only at the start of the text.
                            pattern = new Regex("^<Envelope");

                            // containsMatchIn with the start anchor tests only the beginning of
                            // the reply, so "<Envelope" appearing later does not count.
                            boolean saxSetOK = pattern.containsMatchIn(resultin);
                            if (saxSetOK) {
                                dialogHelper.showTryAgainLaterDialog(null);
                            } else {
                                //success result should contain start and end time and should be number
                                int[] array = paymentViewModel.sendPayload(resultin);
                                // sendPayload must return exactly two numbers; any other length
                                // shows the try-again dialog.
                                if (array.length == 2) {
                                    int end = array[1]; //rent id
                                    Objects.toString(end);
                                    // A non-zero second value shows the success dialog and stops
                                    // further upload requests. A zero value shows nothing and
                                    // leaves photoPending true, so the user can tap again.
                                    if (end != 0) {
                                        dialogHelper.showSingleButtonDialog(context.getString(R.string.upload_photo_success), "", context.getString(R.string.return_scooter_process_error_his_ok), null);
                                        photoPending = false;
                                    }
                                } else {
                                    // The parsed reply did not have two values.
                                    dialogHelper.showTryAgainLaterDialog(null);
                                }
                            }



                            break;

                        case ERROR:
                            // A failed request shows the try-again dialog and leaves photoPending
                            // unchanged, so the user can tap the photo row again.
                            dialogHelper.showTryAgainLaterDialog(null);
                            break;

                        // No progress is shown while loading; progressLayout is looked up but not
                        // changed here.
                        case LOADING:

                            break;

                    }

                }
        );
    }
}
