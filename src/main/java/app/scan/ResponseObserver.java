/*
 * Passes each emission from an androidx Observer to the handler for one screen, chosen by an
 * integer kind that is fixed at construction along with the fragment it updates. Thirteen of the
 * fifteen handlers receive a Resource, and most of them share one shape: while it is loading they
 * show a busy state, when it holds data they update views or navigate, and otherwise they usually
 * check connectivity before turning an error code or message into a dialog or error text. Kind 2
 * receives a KycResult and kind 12 a Boolean. Kind and fragment type must match, because every
 * handler casts both the target and the emitted value.
 */
package app.scan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.URLSpan;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.MainActivity;
import com.galmetia.goshare.ui.base.custom.HyperlinkTextView;
import com.galmetia.goshare.ui.onboarding.phonelogin.PhoneVerificationActivity;

import app.onboarding.editname.EditEmailFragment;
import app.onboarding.editname.ProfileFragment;
import app.onboarding.editname.SessionManager;
import app.onboarding.editname.SyncAction;
import app.payment.PayDetailFragment;
import app.payment.PayDetailNavCallback;
import app.payment.PaySheetFragment;
import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;
import app.callbacks2.LinkClickListener;
import ui.corporate.CheckCorporateEmailFragment;
import ui.corporate.EnterCorporateEmailFragment;
import app.country.Country;
import app.country.ErrorDetail;
import app.coupon.CouponFragment;
import app.ui.email.SendNotifyEmailFragment;
import handlers.ResultHandler;
import trip.history.HistoryDetailFragment;
import trip.history.HistoryDetailPhotoFragment;
import trip.history.ReceiptDialogListener;
import payment.card.KycResult;
import logging.Logger;
import app.panel.MapFragment;
import app.mission.MissionFragment;
import app.model.ContactType;
import app.model.Coupon;
import app.model.Coupon2;
import app.model.RentalHistory;
import app.model.UserProfile;
import observers.CallbackObserver;
import operators.MappedObservable;
import app.editor.CreditCardFragment;
import app.ui.onboarding.PhoneLoginFragment;
import app.ui.onboarding.VerificationCodeFragment;
import promotion.CheckEmailVerificationContinuation;
import promotion.PromotionViewModel;
import app.receipt.adapter.CouponItem;
import app.receipt.adapter.CouponModel;
import app.receipt.adapter.HeaderItem;
import app.receipt.adapter.HeaderModel;
import app.rental.CallbackHandler;
import app.rental.RentalViewModel;
import api.response.ListResponse;
import app.result2.Resource;
import android.scheduling.AndroidSchedulers;
import scope.ViewModelScopes;
import text.StringUtils;
import app.util.AppUtils;
import app.util.CleanUrl;
import app.ui.widget.HyperlinkSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Both fields are final and are set only in the constructor, so the handler an instance runs never
 * changes after creation.
 */
public final class ResponseObserver implements Observer {
    /**
     * Selects the handler in onChanged. Values 0 to 13 map to specific fragments, and any other
     * value falls to the default ProfileFragment handler.
     */
    public final int kind;
    /**
     * Typed as the shared base so that one class serves every screen. Each branch downcasts it and
     * throws ClassCastException if the fragment does not match the kind.
     */
    public final LegacyBaseFragment target;

    public ResponseObserver(LegacyBaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each call handles exactly one emission. Every branch of the switch returns, so no case falls
     * through into the next.
     */
    @Override
    public final void onChanged(Object obj) {
        int type = this.kind;
        // Only the kind 13 handler reassigns this. Its 403 branch never assigns it, so after the
        // sign-out path the error text is set to this empty string.
        String message = "";
        final LegacyBaseFragment legacyBaseFragment = this.target;
        // Each kind handles the result stream of a different fragment.
        switch (type) {
            // Scooter photo upload result. Data pops the fragment. Codes 403 or 100117 show a
            // dialog whose confirm also pops, 100118 or 100119 pop directly, and any other failure
            // shows a try-again-later dialog with no callback.
            case 0: {
                ScooterPhotoFragment fragment = (ScooterPhotoFragment) legacyBaseFragment;
                Resource resource = (Resource) obj;
                int defaultCode = ScooterPhotoFragment.DEFAULT_CODE;
                fragment.getClass();
                // A loading emission skips to the end of the case and makes the progress bar
                // visible (0 is View.VISIBLE). Every settled result hides it with 8, View.GONE.
                if (resource.isNotLoading()) {
                    if (resource.hasData()) {
                        fragment.popFragment();
                    } else if (!AppUtils.hasInternetConnection(fragment.getContext())) {
                        AlertDialogs.showNetworkErrorDialog(fragment.getContext());
                    } else {
                        int errorCode = resource.errorCode;
                        if (errorCode == 403 || errorCode == 100117) {
                            fragment.permissionDialog.showReturnScooterExpiredDialog(new RetryDialogListener(fragment));
                        } else if (errorCode == 100118 || errorCode == 100119) {
                            fragment.popFragment();
                        } else {
                            fragment.permissionDialog.showTryAgainLaterDialog(null);
                        }
                    }
                    fragment.binding.progressBar.setVisibility(8);
                    return;
                }
                fragment.binding.progressBar.setVisibility(0);
                return;
            }
            // Notify-email result. Data is reported through onActionResult with 1001 and is also
            // written into the email text. Failure reports 1000 with an empty string, and a
            // loading emission changes nothing.
            case 1: {
                SendNotifyEmailFragment fragment = (SendNotifyEmailFragment) legacyBaseFragment;
                Resource resource = (Resource) obj;
                int defaultValue = SendNotifyEmailFragment.defaultValue;
                fragment.getClass();
                if (resource.isNotLoading()) {
                    if (resource.hasData()) {
                        String data = (String) resource.data;
                        fragment.onActionResult(1001, data);
                        fragment.binding.emailText.setText(data);
                        return;
                    }
                    fragment.onActionResult(1000, "");
                    return;
                }
                return;
            }
            // KYC form result. Only a successful result whose form state requires KYC changes the
            // view. In every other case the description view is left as it was.
            case 2: {
                CreditCardFragment fragment = (CreditCardFragment) legacyBaseFragment;
                KycResult kycResult = (KycResult) obj;
                int defaultCode = CreditCardFragment.DEFAULT_CODE;
                fragment.getClass();
                if (kycResult.success) {
                    (fragment.cardFormState = kycResult.formState).getClass();
                    if (fragment.cardFormState.isKycRequired()) {
                        // Maps each link text to the URL it opens. The description string embeds
                        // the same link text as its format argument, so the search below can find
                        // it.
                        HashMap map = new HashMap();
                        map.put(fragment.getString(R.string.payment_description_hyperink), fragment.getString(R.string.url_support_bank_list));
                        HyperlinkTextView hyperlinkTextView = fragment.binding.kycDescription;
                        String string = fragment.getString(R.string.payment_description_credit_card_kyc, new Object[]{fragment.getString(R.string.payment_description_hyperink)});
                        hyperlinkTextView.getClass();
                        SpannableString spannableString = new SpannableString(string);
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            String linkText = (String) entry.getKey();
                            String url = (String) entry.getValue();
                            // Finds where the link text occurs in the formatted description. A
                            // result of -1 means it is absent, and that entry gets no spans.
                            int start = StringUtils.indexOf(string, linkText, 0, false, 6);
                            if (start != -1) {
                                HyperlinkSpan hyperlinkSpan = new HyperlinkSpan(hyperlinkTextView);
                                URLSpan other = new URLSpan(url);
                                // The end index is exclusive. For a 4-character link text found at
                                // index 20, both spans cover characters 20 through 23.
                                int length = linkText.length() + start;
                                // 33 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. The HyperlinkSpan and
                                // the URLSpan cover the same range, so the URLSpan supplies the
                                // target URL for the same characters.
                                spannableString.setSpan(hyperlinkSpan, start, length, 33);
                                spannableString.setSpan(other, start, length, 33);
                            }
                        }
                        hyperlinkTextView.setText(spannableString);
                        // Link clicks go to a LinkClickListener built with the fragment and kind
                        // 13. The description is made visible only after its text has been set.
                        fragment.binding.kycDescription.setLinkClickListener(new LinkClickListener(fragment, 13));
                        fragment.binding.kycDescription.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            }
            // Phone number submission. While loading, the next button animates, is disabled and
            // the error is hidden. Once settled, the button is re-enabled before the handler
            // either advances to verification or shows the error.
            case 3: {
                PhoneLoginFragment fragment = (PhoneLoginFragment) legacyBaseFragment;
                Resource resource = (Resource) obj;
                int defaultState = PhoneLoginFragment.DEFAULT_STATE;
                fragment.getClass();
                if (resource.isNotLoading()) {
                    fragment.buttonStateHelper.setAnimating(false);
                    fragment.binding.nextButton.setEnabled(true);
                    if (resource.hasData()) {
                        PhoneLoginFragment.PhoneLoginListener listener = fragment.listener;
                        if (listener != null) {
                            // The dial code comes from the spinner selection at the moment the
                            // result arrives, while the phone number comes from the result data.
                            String dialCode = ((Country) fragment.binding.countrySpinner.getSelectedItem()).dialCode;
                            String phoneNumber = (String) resource.data;
                            // The listener is cast to PhoneVerificationActivity, so a listener of
                            // any other type throws ClassCastException here. Step 2 receives the
                            // country code and phone number under these argument keys.
                            PhoneVerificationActivity phoneVerificationActivity = (PhoneVerificationActivity) listener;
                            Bundle bundle = new Bundle();
                            bundle.putString("arg_countrycode", dialCode);
                            bundle.putString("arg_phonenumber", phoneNumber);
                            phoneVerificationActivity.showStep(2, bundle);
                        }
                    } else {
                        // On failure, the resource data is read as the error message String.
                        fragment.showError((String) resource.data);
                        fragment.setErrorVisible(true);
                    }
                } else {
                    fragment.buttonStateHelper.setAnimating(true);
                    fragment.binding.nextButton.setEnabled(false);
                    fragment.setErrorVisible(false);
                }
                return;
            }
            // Verification code resend result. Data carries the countdown and message for the
            // resend state. Failure resets the resend state to 0 with an empty message, then picks
            // an error text from the ErrorDetail code.
            case 4: {
                VerificationCodeFragment fragment = (VerificationCodeFragment) legacyBaseFragment;
                Resource resource = (Resource) obj;
                int defaultIndex = VerificationCodeFragment.DEFAULT_INDEX;
                fragment.getClass();
                if (resource.isNotLoading()) {
                    if (resource.hasData()) {
                        ErrorDetail errorDetail = (ErrorDetail) resource.data;
                        fragment.showResendState(errorDetail.countdown, errorDetail.message);
                        return;
                    }
                    fragment.showResendState(0, "");
                    // A failed result for this kind must still carry an ErrorDetail with a
                    // non-null code. Codes are compared case-insensitively, so e05 matches E05.
                    String errorCode = ((ErrorDetail) resource.data).errorCode;
                    if (errorCode.equalsIgnoreCase("E07")) {
                        fragment.errorText.setText(R.string.error_dialog_body_try_again_later);
                        return;
                    } else if (errorCode.equalsIgnoreCase("E100")) {
                        fragment.errorText.setText(R.string.error_caption_too_many_request);
                        return;
                    } else if (errorCode.equalsIgnoreCase("E05")) {
                        fragment.errorText.setText(R.string.login_caption_blacklist);
                        return;
                    } else if (!AppUtils.hasInternetConnection(fragment.getContext())) {
                        fragment.errorText.setText(R.string.error_dialog_title_network_issue);
                        AlertDialogs.showNetworkErrorDialog(fragment.getContext());
                        return;
                    } else {
                        fragment.errorText.setText(R.string.error_dialog_body_try_again_later);
                        return;
                    }
                } else {
                    // Loading emissions change nothing here.
                    return;
                }
            }
            // Coupon apply result. Data clears the error, stores the coupon and, for coupons
            // verified by email, starts an email verification check. Failure shows an error for
            // the code, and the button loader shows while loading.
            case 5: {
                CouponFragment fragment = (CouponFragment) legacyBaseFragment;
                Resource resource = (Resource) obj;
                int defaultState = CouponFragment.DEFAULT_STATE;
                fragment.getClass();
                if (resource.isNotLoading()) {
                    if (resource.hasData()) {
                        fragment.binding.errorText.setText("");
                        Object data = resource.data;
                        Objects.toString(data);
                        Coupon coupon = (Coupon) data;
                        fragment.selectedCoupon = coupon;
                        // Throws if the result carried no coupon, before the verification method
                        // is read.
                        Objects.requireNonNull(coupon);
                        // Only coupons verified by email trigger the check. Coupons with any other
                        // method stop after being stored.
                        if (coupon.getVeriMethod() == ContactType.EMAIL) {
                            fragment.selectedCoupon.getClass();
                            PromotionViewModel promotionViewModel = fragment.accountViewModel;
                            String id = fragment.selectedCoupon.getId();
                            // The coupon id must be non-null. The id and the view model are passed
                            // to a CheckEmailVerificationContinuation, which is launched on the
                            // view model's scope.
                            Objects.requireNonNull(id);
                            promotionViewModel.getClass();
                            com.google.gson.internal.b_2.n(ViewModelScopes.of(promotionViewModel), null, null, new CheckEmailVerificationContinuation(promotionViewModel, id, null), 3);
                        }
                    } else {
                        fragment.showApplyError(resource.errorCode);
                    }
                    // Every settled result stops the button loader, whether the coupon applied or
                    // failed.
                    fragment.buttonLoader.showLoading(false);
                    return;
                }
                // Starting a request hides any previous apply error while the loader runs.
                fragment.buttonLoader.showLoading(true);
                fragment.setApplyErrorVisible(false);
                return;
            }
            // Rental history detail result. Data rebuilds the rows, stores them on the fragment
            // and hands them to the adapter. A failure first checks connectivity and then runs
            // through a chain of error codes, each with its own reminder or retry dialog.
            case 6: {
                HistoryDetailFragment fragment = (HistoryDetailFragment) legacyBaseFragment;
                Resource resource = (Resource) obj;
                int noPosition = HistoryDetailFragment.NO_POSITION;
                fragment.getClass();
                if (resource.isNotLoading()) {
                    if (resource.hasData()) {
                        // The rows are kept on the fragment and given to the adapter, assigned in
                        // one expression.
                        ArrayList rows = fragment.items = fragment.buildRows((RentalHistory) resource.data);
                        fragment.adapter.setItems(rows);
                    } else if (!AppUtils.hasInternetConnection(fragment.getContext())) {
                        AlertDialogs.showNetworkErrorDialog(fragment.getContext());
                    } else {
                        int errorCode = resource.errorCode;
                        // Code -300 shows a single-button reminder dialog built from the loader's
                        // context strings.
                        if (errorCode == -300) {
                            AlertDialogs alertDialogs = fragment.loader;
                            Context context = alertDialogs.context;
                            alertDialogs.showSingleButtonDialog(context.getString(R.string.general_title_reminder), context.getString(R.string.payment_line_pay_not_install_warning), context.getString(R.string.general_button_ok), null);
                        } else if (errorCode != -200) {
                            if (errorCode == 2) {
                                AlertDialogs alertDialogs = fragment.loader;
                                Context context = alertDialogs.context;
                                alertDialogs.showSingleButtonDialog(context.getString(R.string.general_title_reminder), context.getString(R.string.error_dialog_body_payment_pending), context.getString(R.string.general_button_ok), null);
                            } else if (errorCode == -2) {
                                AlertDialogs alertDialogs = fragment.loader;
                                ReceiptDialogListener callback = new ReceiptDialogListener(fragment);
                                Context context = alertDialogs.context;
                                alertDialogs.showDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_dialog_body_try_again_later), context.getString(R.string.button_retry), context.getString(R.string.general_button_cancel), callback);
                            } else if (errorCode == -1) {
                                AlertDialogs alertDialogs = fragment.loader;
                                Context context = alertDialogs.context;
                                alertDialogs.showSingleButtonDialog(context.getString(R.string.general_title_oops), context.getString(R.string.error_dialog_body_contact_support), context.getString(R.string.general_button_ok), null);
                            } else if (errorCode == 0) {
                                AlertDialogs alertDialogs = fragment.loader;
                                Context context = alertDialogs.context;
                                alertDialogs.showSingleButtonDialog(context.getString(R.string.error_dialog_credit_card_unavailable), context.getString(R.string.error_dialog_body_contact_credit_card_issuer), context.getString(R.string.general_button_ok), null);
                            } else {
                                // Any code not listed above, for example 5, gets the generic
                                // try-again-later dialog.
                                fragment.loader.showTryAgainLaterDialog(null);
                            }
                        }
                    }
                    // Reached for every settled result, including the silent -200 case.
                    fragment.setProgressVisible(false);
                    return;
                }
                fragment.setProgressVisible(true);
                return;
            }
            // History photo result. Data loads the photo URL into the photo view through Glide.
            // Offline failures show the network dialog, while online failures and loading
            // emissions change nothing.
            case 7: {
                HistoryDetailPhotoFragment fragment = (HistoryDetailPhotoFragment) legacyBaseFragment;
                Resource resource = (Resource) obj;
                int noPosition = HistoryDetailPhotoFragment.NO_POSITION;
                fragment.getClass();
                if (resource.isNotLoading()) {
                    if (resource.hasData()) {
                        RequestManager requestManager = Glide.with(fragment.requireContext());
                        // The URL string is wrapped in CleanUrl, and that wrapper, not the raw
                        // string, becomes the Glide model.
                        CleanUrl cleanUrl = new CleanUrl((String) resource.data);
                        requestManager.getClass();
                        Context context = requestManager.context;
                        Glide glide = requestManager.glide;
                        // Builds a Drawable request on the manager's own Glide instance and
                        // context. The CleanUrl is then set as its model and marked as set before
                        // the load starts into the photo view.
                        RequestBuilder requestBuilder = new RequestBuilder<>(glide, requestManager, Drawable.class, context);
                        requestBuilder.model = cleanUrl;
                        requestBuilder.isModelSet = true;
                        requestBuilder.into(fragment.binding.photoView);
                        return;
                    } else if (!AppUtils.hasInternetConnection(fragment.getContext())) {
                        AlertDialogs.showNetworkErrorDialog(fragment.getContext());
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            // Mission list result. An empty list shows the empty state and leaves the adapter
            // untouched. A non-empty list hides the empty state, rebuilds and stores the items,
            // and gives them to the adapter.
            case 8: {
                MissionFragment fragment = (MissionFragment) legacyBaseFragment;
                Resource resource = (Resource) obj;
                int filterAll = MissionFragment.FILTER_ALL;
                fragment.getClass();
                if (resource.isNotLoading()) {
                    if (resource.hasData()) {
                        ListResponse listResponse = (ListResponse) resource.data;
                        // The missions field is assigned from the response before its size is
                        // tested, so it is updated even when the list is empty.
                        if ((fragment.missions = listResponse.getItems()).size() == 0) {
                            fragment.updateEmptyState(true);
                        } else {
                            fragment.updateEmptyState(false);
                            ArrayList builtItems = fragment.items = fragment.buildItems(listResponse, true);
                            fragment.adapter.setItems(builtItems);
                            fragment.binding.missionList.h0(0);
                        }
                    } else {
                        // A failure also shows the empty state, and adds the network dialog only
                        // when offline.
                        fragment.updateEmptyState(true);
                        if (!AppUtils.hasInternetConnection(fragment.getContext())) {
                            AlertDialogs.showNetworkErrorDialog(fragment.getContext());
                        }
                    }
                    // The swipe-refresh spinner follows this handler: on while loading, off for
                    // any settled result.
                    fragment.binding.swipeRefresh.setRefreshing(false);
                    return;
                }
                fragment.binding.swipeRefresh.setRefreshing(true);
                return;
            }
            // Corporate email status result. A disabled profile either waits or opens the
            // corporate details, depending on whether a corporate email is set. An enabled profile
            // resets the map's rental state and opens the details, but only when hosted in a live
            // MainActivity.
            case 9: {
                CheckCorporateEmailFragment fragment = (CheckCorporateEmailFragment) legacyBaseFragment;
                Resource resource = (Resource) obj;
                int defaultFlag = CheckCorporateEmailFragment.DEFAULT_FLAG;
                fragment.getClass();
                if (resource.isNotLoading()) {
                    if (resource.hasData()) {
                        UserProfile userProfile = (UserProfile) resource.data;
                        if (userProfile != null) {
                            // Disabled profile. A null or empty corporate email calls
                            // setLoading(true), the same call the failure branches make, while a
                            // set email opens the corporate detail.
                            if (!userProfile.enabled) {
                                // getCorporate must return non-null here, because its email is
                                // read twice.
                                if (userProfile.getCorporate().getEmail() == null || userProfile.getCorporate().getEmail().isEmpty()) {
                                    fragment.setLoading(true);
                                } else {
                                    fragment.openCorporateDetail();
                                }
                            } else if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed() && (fragment.getActivity() instanceof MainActivity)) {
                                MapFragment mapFragment = ((MainActivity) fragment.getActivity()).mapFragment;
                                if (mapFragment != null) {
                                    RentalViewModel rentalViewModel = mapFragment.rentalViewModel;
                                    // Clears the cached scooter list and resets the initial-load
                                    // flag before reloadScooterState, so the reload starts without
                                    // the previous response.
                                    rentalViewModel.scooterListResponse = null;
                                    rentalViewModel.initialLoadDone = false;
                                    rentalViewModel.reloadScooterState();
                                }
                                fragment.openCorporateDetail();
                            }
                        } else {
                            // A null profile is treated the same way as a failed result.
                            fragment.setLoading(true);
                        }
                    } else {
                        fragment.setLoading(true);
                    }
                    fragment.inputValidator.showLoading(false);
                    return;
                }
                // While loading, the validator shows its loader and setLoading receives false, the
                // opposite of every settled branch.
                fragment.inputValidator.showLoading(true);
                fragment.setLoading(false);
                return;
            }
            // Corporate email entry result. Success opens CheckCorporateEmailFragment with the
            // typed email. Failure shows an error text picked first by the error code and then by
            // the message code.
            case 10: {
                EnterCorporateEmailFragment fragment = (EnterCorporateEmailFragment) legacyBaseFragment;
                Resource resource = (Resource) obj;
                int defaultFlag = EnterCorporateEmailFragment.DEFAULT_FLAG;
                fragment.getClass();
                if (resource.isNotLoading()) {
                    // The loader and input are restored before branching, so both success and
                    // failure leave the field editable.
                    fragment.inputValidator.showLoading(false);
                    fragment.binding.emailInput.setEnabled(true);
                    if (resource.hasData()) {
                        CheckCorporateEmailFragment checkCorporateEmailFragment = new CheckCorporateEmailFragment();
                        Bundle bundle = new Bundle();
                        // The email is read from the input when the result arrives, and the new
                        // fragment receives it under arg_email.
                        bundle.putString("arg_email", fragment.binding.emailInput.getText().toString());
                        checkCorporateEmailFragment.setArguments(bundle);
                        // Navigation requires a live MainActivity. Otherwise the failure is logged
                        // with the activity and its destroyed flag, and the screen stays as it is.
                        if (fragment.getActivity() == null || fragment.getActivity().isDestroyed() || !(fragment.getActivity() instanceof MainActivity)) {
                            Logger.logMessage("Failed to open fragment. activity: " + fragment.getActivity() + ", isDestroyed: " + (fragment.getActivity() != null && fragment.getActivity().isDestroyed()));
                        } else {
                            ((MainActivity) fragment.getActivity()).replaceFragment(checkCorporateEmailFragment, checkCorporateEmailFragment.getTag(), AppUtils.getSlideAnimIds());
                        }
                    } else {
                        if (!AppUtils.hasInternetConnection(fragment.getContext())) {
                            fragment.binding.errorText.setText(fragment.getString(R.string.error_dialog_title_network_issue));
                            AlertDialogs.showNetworkErrorDialog(fragment.getContext());
                        } else {
                            // The message is compared case-insensitively in the 400, 404 and 409
                            // branches, so it must be non-null for those codes.
                            int errorCode = resource.errorCode;
                            String errorMessage = resource.message;
                            String errorText;
                            // Traced examples: 409 with E35 gives the linked-business-account
                            // text, the same as E21. 400 with E36 gives the account-expired text,
                            // and 429 gives too-many-requests. 403 and any unlisted code, such as
                            // 500, give the generic try-again text.
                            if (errorCode != 400) {
                                if (errorCode != 409) {
                                    if (errorCode != 429) {
                                        if (errorCode != 403) {
                                            if (errorCode != 404) {
                                                errorText = fragment.getString(R.string.error_caption_coupon_try_again_later);
                                            } else if (errorMessage.equalsIgnoreCase("E04")) {
                                                errorText = fragment.getString(R.string.error_dialog_body_contact_support);
                                            } else if (errorMessage.equalsIgnoreCase("E18")) {
                                                errorText = fragment.getString(R.string.error_msg_business_mail_not_in_whitelist);
                                            } else {
                                                errorText = fragment.getString(R.string.error_caption_coupon_try_again_later);
                                            }
                                        } else {
                                            errorText = fragment.getString(R.string.error_caption_coupon_try_again_later);
                                        }
                                    } else {
                                        errorText = fragment.getString(R.string.error_caption_too_many_request);
                                    }
                                } else if (errorMessage.equalsIgnoreCase("E21")) {
                                    errorText = fragment.getString(R.string.error_msg_user_has_linked_business_account);
                                } else if (errorMessage.equalsIgnoreCase("E35")) {
                                    errorText = fragment.getString(R.string.error_msg_user_has_linked_business_account);
                                } else {
                                    errorText = fragment.getString(R.string.error_caption_coupon_try_again_later);
                                }
                            } else if (errorMessage.equalsIgnoreCase("E02")) {
                                errorText = fragment.getString(R.string.error_caption_coupon_try_again_later);
                            } else if (errorMessage.equalsIgnoreCase("E08")) {
                                errorText = fragment.getString(R.string.error_msg_business_mail_has_been_used_by_someone);
                            } else if (errorMessage.equalsIgnoreCase("E11")) {
                                errorText = fragment.getString(R.string.error_caption_enter_valid_email);
                            } else if (errorMessage.equalsIgnoreCase("E17")) {
                                errorText = fragment.getString(R.string.error_msg_business_mail_has_been_used_by_yourself);
                            } else if (errorMessage.equalsIgnoreCase("E36")) {
                                errorText = fragment.getString(R.string.error_msg_business_account_expired);
                            } else {
                                errorText = fragment.getString(R.string.error_caption_coupon_try_again_later);
                            }
                            fragment.binding.errorText.setText(errorText);
                        }
                        // Called for every failure, after the error text or network dialog.
                        fragment.setLoading(true);
                    }
                } else {
                    // Disabling the field while loading keeps the typed email unchanged until the
                    // success branch reads it for the next screen.
                    fragment.inputValidator.showLoading(true);
                    fragment.binding.emailInput.setEnabled(false);
                    fragment.setLoading(false);
                }
                return;
            }
            // Add-on plan detail result. Data becomes a five-row list for the adapter. Offline
            // failures show the network dialog, and online failures show an error dialog whose
            // callback is a PayDetailNavCallback.
            case 11: {
                PayDetailFragment fragment = (PayDetailFragment) legacyBaseFragment;
                Resource resource = (Resource) obj;
                int defaultId = PayDetailFragment.DEFAULT_ID;
                fragment.getClass();
                Objects.toString(resource);
                if (resource.isNotLoading()) {
                    if (resource.hasData()) {
                        Coupon2 coupon2 = (Coupon2) resource.data;
                        // Row order is fixed: info header, plan row, discount row, period row,
                        // then reminder header.
                        ArrayList<Object> arrayList = new ArrayList<>();
                        HeaderModel infoHeader = new HeaderModel();
                        infoHeader.text = fragment.getString(R.string.addon_info_title);
                        arrayList.add(new HeaderItem(infoHeader));
                        CouponModel planRow = new CouponModel();
                        planRow.title = fragment.getString(R.string.addon_plan_title);
                        planRow.state = fragment.getString(R.string.addon_plan_name_title);
                        arrayList.add(new CouponItem(planRow));
                        CouponModel discountRow = new CouponModel();
                        discountRow.title = fragment.getString(R.string.addon_discount_title);
                        // The discount is converted with Long.toString and passed as the format
                        // argument, so a discount of 50 is inserted as 50.
                        discountRow.state = fragment.getString(R.string.addon_plan_detail, Long.toString(coupon2.getDiscount()));
                        arrayList.add(new CouponItem(discountRow));
                        CouponModel periodRow = new CouponModel();
                        periodRow.title = fragment.getString(R.string.addon_plan_period_title);
                        // Both period bounds are formatted with AppUtils.formatDate and inserted
                        // as the two format arguments, start first.
                        periodRow.state = fragment.getString(R.string.addon_plan_period, new Object[]{AppUtils.formatDate(coupon2.getStartTime()), AppUtils.formatDate(coupon2.getEndTime())});
                        // Only the period row sets enabled to false. The other rows keep
                        // CouponModel's default value.
                        periodRow.enabled = false;
                        arrayList.add(new CouponItem(periodRow));
                        HeaderModel reminderHeader = new HeaderModel();
                        reminderHeader.text = fragment.getString(R.string.addon_plan_detail_reminder);
                        reminderHeader.textStyle = 3;
                        // The paddings are converted from dp to pixels with the fragment's
                        // context: 16 dp above the reminder header and 4 dp below it.
                        reminderHeader.paddingTop = AppUtils.dpToPx(16.0f, fragment.getContext());
                        reminderHeader.paddingBottom = AppUtils.dpToPx(4.0f, fragment.getContext());
                        arrayList.add(new HeaderItem(reminderHeader));
                        fragment.getClass();
                        fragment.adapter.setItems(arrayList);
                    } else if (!AppUtils.hasInternetConnection(fragment.getContext())) {
                        AlertDialogs.showNetworkErrorDialog(fragment.getContext());
                    } else {
                        fragment.errorDialog.showErrorDialog(new PayDetailNavCallback(fragment));
                    }
                    // Every settled result hides the progress bar, and loading shows it below.
                    fragment.binding.progressBar.setVisibility(8);
                    return;
                }
                fragment.binding.progressBar.setVisibility(0);
                return;
            }
            // Pay sheet confirm button. The emitted value is a Boolean unboxed straight into
            // setEnabled, so a null emission throws NullPointerException.
            case 12:
                ((PaySheetFragment) legacyBaseFragment).binding.confirmButton.setEnabled((Boolean) obj);
                return;
            // Email edit result. Success navigates back. Failure shows the network text and dialog
            // when offline, or otherwise maps the code, where 403 clears user data and starts
            // phone verification. The error is made visible for every failure.
            case 13: {
                EditEmailFragment fragment = (EditEmailFragment) legacyBaseFragment;
                Resource resource = (Resource) obj;
                int defaultFlag = EditEmailFragment.DEFAULT_FLAG;
                fragment.getClass();
                if (resource.isNotLoading()) {
                    fragment.buttonController.showLoading(false);
                    fragment.binding.emailInput.setEnabled(true);
                    if (resource.hasData()) {
                        // getActivity is dereferenced directly, so the fragment must still be
                        // attached when a success arrives.
                        fragment.getActivity().onBackPressed();
                    } else {
                        if (!AppUtils.hasInternetConnection(fragment.getContext())) {
                            fragment.binding.errorText.setText(fragment.getString(R.string.error_dialog_title_network_issue));
                            AlertDialogs.showNetworkErrorDialog(fragment.getContext());
                        } else {
                            int errorCode = resource.errorCode;
                            // Code mapping: 400 picks a text by message code, 403 signs the user
                            // out, 429 gives too-many-requests, and anything else gives the
                            // generic try-again text.
                            if (errorCode != 400) {
                                if (errorCode != 403) {
                                    if (errorCode != 429) {
                                        message = fragment.getString(R.string.error_dialog_body_try_again_later);
                                    } else {
                                        message = fragment.getString(R.string.error_caption_too_many_request);
                                    }
                                } else {
                                    // Clears stored user data through AppUtils using the
                                    // fragment's analytics and preference helper, then starts the
                                    // phone verification intent that AppUtils builds.
                                    PreferenceHelper preferenceHelper = fragment.preferenceHelper;
                                    AppUtils.clearUserData(fragment.analytics, preferenceHelper);
                                    fragment.startActivity(AppUtils.createPhoneVerificationIntent(fragment.getContext()));
                                }
                            } else {
                                String errorMessage = resource.message;
                                // E08 is the only message with its own text. E02, E11 and any
                                // other message all give the invalid-email text.
                                if (errorMessage.equalsIgnoreCase("E02")) {
                                    message = fragment.getString(R.string.error_caption_enter_valid_email);
                                } else if (errorMessage.equalsIgnoreCase("E08")) {
                                    message = fragment.getString(R.string.error_caption_enter_exited_email);
                                } else if (errorMessage.equalsIgnoreCase("E11")) {
                                    message = fragment.getString(R.string.error_caption_enter_valid_email);
                                } else {
                                    message = fragment.getString(R.string.error_caption_enter_valid_email);
                                }
                            }
                            // In the 403 branch this writes the still-empty message, which clears
                            // any earlier error text.
                            fragment.binding.errorText.setText(message);
                        }
                        // Error visibility is switched on after any failure and off again at the
                        // next loading emission.
                        fragment.setErrorVisible(true);
                    }
                } else {
                    fragment.buttonController.showLoading(true);
                    fragment.binding.emailInput.setEnabled(false);
                    fragment.setErrorVisible(false);
                }
                return;
            }
            // Any kind outside 0 to 13 lands here and casts the target to ProfileFragment. Profile
            // result: data stores the user and rebuilds the list, and an enabled user in a live
            // MainActivity also resets the map's rental state and refetches the profile. Failure
            // calls showError with 0 and an empty string.
            default: {
                ProfileFragment fragment = (ProfileFragment) legacyBaseFragment;
                Resource resource = (Resource) obj;
                int noType = ProfileFragment.NO_TYPE;
                fragment.getClass();
                if (resource.isNotLoading()) {
                    if (resource.hasData()) {
                        UserProfile userProfile = (UserProfile) resource.data;
                        // The user is stored before the items are built, and the enabled check
                        // below reads it back from the fragment.
                        fragment.user = userProfile;
                        fragment.adapter.setItems(fragment.buildProfileItems(userProfile));
                        if (fragment.user.enabled && fragment.getActivity() != null && !fragment.getActivity().isDestroyed() && (fragment.getActivity() instanceof MainActivity)) {
                            MapFragment mapFragment = ((MainActivity) fragment.getActivity()).mapFragment;
                            if (mapFragment != null) {
                                // Same rental reset as the corporate email handler: clear the
                                // cached scooter list and the initial-load flag, then reload.
                                RentalViewModel rentalViewModel = mapFragment.rentalViewModel;
                                rentalViewModel.scooterListResponse = null;
                                rentalViewModel.initialLoadDone = false;
                                rentalViewModel.reloadScooterState();
                            }
                            SessionManager sessionManager = fragment.viewModel;
                            // Refetches the profile from the session manager's repository and maps
                            // each result through SyncAction with the session manager and kind 4.
                            // Results are delivered on the Android main thread to a
                            // CallbackObserver built from ResultHandler kind 24 and
                            // CallbackHandler kind 5.
                            new MappedObservable<>(sessionManager.repository.fetchProfile(), new SyncAction(sessionManager, 4)).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<>(new ResultHandler(24), new CallbackHandler(5)));
                        }
                    } else {
                        fragment.showError(0, "");
                    }
                    fragment.setProgressVisible(false);
                    return;
                }
                // Loading shows the progress indicator, and every settled result hides it above.
                fragment.setProgressVisible(true);
                return;
            }
        }
    }
}
