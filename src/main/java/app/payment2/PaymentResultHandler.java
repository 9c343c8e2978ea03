/*
 * Serves as a Consumer whose kind chooses which response it handles and which view-model state it
 * feeds. Kinds 1 and 4 and the default map request failures to error Resources with code 0, kind 2
 * registers subscriptions, kind 0 stores an updated payment method, and kind 3 publishes invoice
 * results. Kind 5 unpacks the settings response and profile pair. It caches invoice and corporate
 * data on the view model and in preferences, and publishes the settings, payment method, warning
 * and rewards state. It then decides whether the card image is read from the file cache or
 * downloaded again.
 */
package app.payment2;

import android.content.Context;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.io.File;
import java.util.List;
import java.util.Objects;

import logging.Logger2;
import app.model.CreditCard;
import app.model.UserPayment;
import app.model.UserProfile;
import api.response.UserPaymentSettingsApiResponse;
import app.result2.Resource;
import app.dialog.GoRewardsInfo;
import app.util.FileDownloader;

/**
 * <p>訊號分化</p>
 */
public final class PaymentResultHandler implements io.reactivex.functions.Consumer {

    public PaymentResultHandler(final PaymentViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final PaymentViewModel viewModel;

    public final int kind;

    /**
     * 用以將共同介面的圖騰區別開來
     */
    @Override
    public void accept(final Object r) {
        switch (kind) {
            case 0 -> { //for method update result
                final var result = (Resource<UserPayment>) r;
                Objects.toString(result.status);
                // Only the success path has an effect: the returned method is stored in
                // preferences and nothing is published to LiveData.
                if (result.hasData()) {
                    final var userPayment = result.data;
                    final PreferenceHelper preferences = viewModel.preferences;
                    final int payment = userPayment.getPaymentMethod();
                    preferences.setPaymentMethod(payment);
                }
            }
            case 1 -> { //for pending result fail
                final var error = (Throwable) r;
                Objects.toString(error);
                viewModel.pendingResult.setValue(Resource.error(0, "", ""));
            }
            case 2 -> { //for call on subscribe
                final var disposable = (io.reactivex.disposables.Disposable) r;
                viewModel.track(disposable);
            }
            case 3 -> { //for invoice result
                final var result = (Resource<UserProfile>) r;
                if (result.hasData()) {
                    viewModel.invoiceResult.setValue(Resource.success(result.data));
                } else {
                    // On failure the numeric errorCode is kept, the message is empty and an empty
                    // UserProfile is sent.
                    viewModel.invoiceResult.setValue(Resource.error(result.errorCode, "", new UserProfile()));
                }
            }
            case 4 -> { //for reward result fail
                final var error = (Throwable) r;
                Objects.toString(error);
                viewModel.rewardResult.setValue(Resource.error(0, "", null));
            }
            case 5 -> { //for payment settings and card showing
                // Element 0 must be the raw retrofit Response of the settings call and element 1
                // the profile Resource, matching the order in which the requests were zipped.
                final var resources = (List) r;
                final var apiResponse = (retrofit2.Response) resources.get(0);
                final var userResult = (Resource<UserProfile>) resources.get(1);
                CreditCard creditCard = null;
                GoRewardsInfo rewardsInfo = null;
                if (userResult.hasData()) {
                    if (userResult.data != null) {
                        final var invoice = userResult.data.getInvoice();
                        // invoiceSettings is overwritten even with null, but the type is written
                        // to pref_key_invoice_type only when an invoice exists.
                        viewModel.invoiceSettings = invoice;
                        if (userResult.data.getInvoice() != null) {
                            final var type = userResult.data.getInvoice().getType();
                            viewModel.preferences.prefs.edit().putInt("pref_key_invoice_type", type).apply();
                        }
                        final var profile = userResult.data;
                        final var corporate = profile.getCorporate();
                        if (corporate != null) {
                            // These four fields feed getInvoiceType and are updated only when the
                            // profile has a corporate object, so a profile without one keeps the
                            // previous values.
                            viewModel.invoiceTitle = corporate.getTitle();
                            viewModel.invoiceUbn = corporate.getUbn();
                            viewModel.hasCarrier = corporate.hasCarrier();
                            viewModel.isPrinted = corporate.isPrinted();
                            final var title = corporate.getTitle();
                            final var isNonEmptyTitle = title != null && !corporate.getTitle().isEmpty();
                            final var data = apiResponse.body();
                            if (isNonEmptyTitle) {
                                if (data != null) {
                                    final var company = ((UserPaymentSettingsApiResponse) data).getCompany();
                                    final var prevCompany = viewModel.preferences.getCorporateCompany();
                                    // When the response company equals the stored corporate
                                    // company ignoring case, the response's spelling is published;
                                    // otherwise the stored value is. For example, response "abc"
                                    // with stored "ABC" publishes "abc", and a null response
                                    // company publishes the stored value.
                                    final var isSameCompany = company != null && company.equalsIgnoreCase(prevCompany);
                                    final var titleCache = isSameCompany ? company : prevCompany;
                                    viewModel.invoiceTitleResult.setValue(titleCache);
                                } else {
                                    viewModel.invoiceTitleResult.setValue("");
                                }
                            } else {
                                viewModel.invoiceTitleResult.setValue("");
                            }
                        }
                    }
                    // settingsResult is published on success even when the profile data is null.
                    viewModel.settingsResult.setValue(Resource.success(userResult.data));
                } else {
                    final var code = userResult.errorCode;
                    final var message = "";
                    final var data = new UserProfile();
                    viewModel.settingsResult.setValue(Resource.error(code, message, data));
                }

                // The body is read again regardless of the profile result, so the card, warning,
                // payment method and rewards still update when only the profile request failed.
                final var data = (UserPaymentSettingsApiResponse) apiResponse.body();
                if (data != null) {
                    creditCard = data.getCard();
                    final var warning = data.getLinePayPromotion();
                    final var invalid = warning != null;
                    // A non-null promotion text is published as the error message, and null clears
                    // it to "".
                    viewModel.errorMessage.setValue(invalid ? warning : "");
                    viewModel.paymentMethod.setValue(data.getPaymentMethod());
                    final Boolean enabled = data.isGovAddOnPurchased();
                    final boolean purchased = enabled;
                    final var key = "PREF_KEY_UUPay_AddOn_Purchased";
                    // The add-on flag is saved under PREF_KEY_UUPay_AddOn_Purchased and also
                    // published on rewardDeductionResult.
                    viewModel.preferences.prefs.edit().putBoolean(key, purchased).apply();
                    viewModel.rewardDeductionResult.setValue(enabled);

                    final var activated = data.isPocketAssociated();
                    final var points = data.getPoints();
                    final var expiredAt = data.getPointsExpiredTime();
                    final var rewardEnabled = data.isRewardDeduction();
                    // rewardsInfo stays null when there is no body, which skips the rewards block
                    // at the end.
                    rewardsInfo = new GoRewardsInfo(activated, points, expiredAt, rewardEnabled);
                }

                if (creditCard != null) {
                    final CardImageCallback callback = new CardImageCallback(viewModel, creditCard);
                    final var imageCache = viewModel.imageCache;
                    final CardImageDownloadCallback onDownload = new CardImageDownloadCallback(imageCache, creditCard, callback);
                    final var preference = imageCache.preferences;
                    final CreditCard cachedCard = preference.getCachedCreditCard();
                    Objects.toString(cachedCard);
                    final Context contextUtility = imageCache.context;
                    // When the card id matches the cached card's id ignoring case, the cached file
                    // is reused unless the image URL has changed. A different or missing cached
                    // card causes the old file to be removed and either a fresh download or an
                    // immediate load when there is no image URL.
                    if (cachedCard != null && cachedCard.getId() != null && cachedCard.getId().equalsIgnoreCase(creditCard.getId())) {
                        // same card: download only when the image URL changed
                        if (creditCard.getCardImageUrl() != null && !creditCard.getCardImageUrl().equalsIgnoreCase(cachedCard.getCardImageUrl())) {
                            // The download writes to the same path that loadCachedBitmap reads,
                            // and its failure is reported through onDownload.
                            new FileDownloader(contextUtility).download(creditCard.getCardImageUrl(), imageCache.getCachePath(), onDownload);
                        } else {
                            // When the URLs match, or the new URL is null, the cached file is
                            // decoded and the callback publishes CardImageReady; CardImageCallback
                            // does not pass the bitmap on.
                            callback.onBitmapLoaded(imageCache.loadCachedBitmap());
                        }
                    } else {
                        // clean up old cache if it's exists
                        preference.setCachedCreditCard(null);
                        // The cached card was cleared just above, so loadCachedBitmap returns null
                        // until a new card is stored.
                        final var cachePath = imageCache.getCachePath();
                        final var file = new File(cachePath);
                        if (file.exists())
                            file.delete();

                        final var url = creditCard.getCardImageUrl();
                        if (url != null && !creditCard.getCardImageUrl().isEmpty())
                            new FileDownloader(contextUtility).download(creditCard.getCardImageUrl(), imageCache.getCachePath(), onDownload);
                        else {
                            // With no image URL the card is stored as cached right away. Because
                            // the file was deleted above, loadCachedBitmap returns null, yet
                            // CardImageReady is still published.
                            preference.setCachedCreditCard(creditCard);
                            callback.onBitmapLoaded(imageCache.loadCachedBitmap());
                        }
                    }
                } else {
                    Logger2.logWarning("Failed to get credit card");
                    // With no card, the cached card is cleared and the card image state is set to
                    // null, the same signal the download-error path sends.
                    viewModel.preferences.setCachedCreditCard(null);
                    viewModel.cardImageState.setValue(null);
                }

                if (rewardsInfo != null) {
                    final var enabled = rewardsInfo.getRewardsDeduction();
                    final var key = "pref_key_reward_deduction";
                    final var preference = viewModel.preferences.prefs;
                    // The flag goes to pref_key_reward_deduction, the same key
                    // RewardDeductionCheckListener writes, before cardInfoResult is published.
                    preference.edit().putBoolean(key, enabled).apply();
                    viewModel.cardInfoResult.setValue(rewardsInfo);
                }
            }
            default -> { //for delete result fail
                final var error = (Throwable) r;
                Objects.toString(error);
                // A failed delete request is published with code 0 and empty strings.
                viewModel.deleteResult.setValue(Resource.error(0, "", ""));
            }
        }
    }
}
