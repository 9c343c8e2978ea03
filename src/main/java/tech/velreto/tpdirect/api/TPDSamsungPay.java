/*
 * Wraps the Samsung Pay in-app payment SDK to check whether the device can pay and to exchange a
 * Samsung Pay payment credential for a prime. A caller constructs the object with a context,
 * partner ID and merchant, may call isSamsungPayAvailable, and then calls getPrime. getPrime
 * stores both callbacks on this instance and starts a payment through an inner
 * TransactionListener. When the SDK succeeds, the listener records the last four digits of the
 * funding card and sends the credential to the server; the shared taskListener then turns the
 * server's reply into a success or failure callback. Because the callbacks and last4Fpan are
 * instance fields, a second getPrime started before the first finishes replaces the callbacks that
 * the first one will report to.
 */
package tech.velreto.tpdirect.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import org.json.JSONObject;

import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDSamsungPayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDSamsungPayStatusListener;
import tech.velreto.tpdirect.callback.dto.TPDCardDto;
import tech.velreto.tpdirect.callback.dto.TPDCardInfoDto;
import tech.velreto.tpdirect.callback.dto.TPDMerchantReferenceInfoDto;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.SamsungPayErrorCodeUtil;

public class TPDSamsungPay {

    private TPDMerchant merchant;
    /**
     * Set in TransactionListener.onSuccess and read by taskListener when the prime reply arrives,
     * so it holds only the latest transaction's value.
     */
    private String last4Fpan;
    private Context context;
    /**
     * Both callbacks are assigned by getPrime and read later from asynchronous SDK and server
     * callbacks; while a callback is null, its results are dropped.
     */
    private TPDGetPrimeFailureCallback failureCallback;
    private TPDSamsungPayGetPrimeSuccessCallback successCallback;
    private String partnerId;

    /**
     * Constructor for TPDSamsungPay
     * @param context (Context)
     * @param partnerId (Samsung Pay partner ID)
     * @param merchant (TPDMerchant)
     */
    public TPDSamsungPay(Context context, String partnerId, TPDMerchant merchant) {
        // On any null argument the constructor only logs and returns, leaving every field null.
        if (context == null || partnerId == null || merchant == null) {
            Log.e("TPDSamsungPay", "Incomplete parameters for TPDSamsungPay constructor.");
            return;
        }
        this.context = context;
        this.merchant = merchant;
        this.partnerId = partnerId;
    }

    /**
     * Samsung Pay Status Listener, used for checking the availability of Samsung Pay on the device.
     * @param statusListener (TPDSamsungPayStatusListener)
     */
    public void isSamsungPayAvailable(final TPDSamsungPayStatusListener statusListener) {
        try {
            // A missing listener only produces a warning; the status check still runs.
            if (statusListener == null) {
                Log.w("TPDSamsungPay", "Need to add TPDSamsungPayStatusListener for checking Samsung Pay Availability");
            }
            Bundle bundle = new Bundle();
            // Marks the request as an in-app payment; startPayment builds the same bundle for its
            // PaymentManager.
            bundle.putString("PartnerServiceType", SpaySdk.ServiceType.INAPP_PAYMENT.toString());
            PartnerInfo partnerInfo = new PartnerInfo(partnerId, bundle);
            SamsungPay samsungPay = new SamsungPay(context, partnerInfo);
            samsungPay.getSamsungPayStatus(new StatusListener() {
                @Override
                public void onSuccess(int i, Bundle bundle) {
                    boolean isReady = false;
                    String errorCodeName = "";
                    // Bundle.getInt returns 0 when the key is absent, so a result without an
                    // errorReason maps code 0.
                    int errorReason = bundle.getInt("errorReason");

                    // status 2: Samsung Pay is ready; any other status reports the error reason
                    if (i == 2) {
                        isReady = true;
                    } else {
                        errorCodeName = SamsungPayErrorCodeUtil.getInstance().getErrorCodeName(errorReason);
                    }
                    statusListener.onReadyToPayChecked(isReady, errorCodeName);
                }

                @Override
                public void onFail(int i, Bundle bundle) {
                    String errorCodeName;

                    int errorReason = bundle.getInt("errorReason");
                    errorCodeName = SamsungPayErrorCodeUtil.getInstance().getErrorCodeName(errorReason);
                    // Any failure reported by the SDK is passed on as not ready, together with the
                    // mapped reason name.
                    statusListener.onReadyToPayChecked(false, errorCodeName);
                }
            });
        } catch (Exception err) {
            // Exceptions thrown while creating SamsungPay or requesting its status are reported as
            // not ready, with the exception text in place of an error code name.
            if (statusListener != null) {
                statusListener.onReadyToPayChecked(false, err.toString());
            }
        }
    }

    /**
     * Function for getting the prime of a Samsung Pay token.
     * @param itemTotalPrice (String)
     * @param shippingPrice (String)
     * @param tax (String)
     * @param totalPrice (String)
     * @param successCallback (TPDSamsungPayGetPrimeSuccessCallback)
     * @param failureCallback (TPDGetPrimeFailureCallback)
     */
    public void getPrime(String itemTotalPrice, String shippingPrice, String tax, String totalPrice, TPDSamsungPayGetPrimeSuccessCallback successCallback, TPDGetPrimeFailureCallback failureCallback) {
        try {
            // Stored before the payment starts because results arrive later in TransactionListener
            // and taskListener, which read these fields.
            this.successCallback = successCallback;
            this.failureCallback = failureCallback;

            // Only exceptions thrown synchronously while starting the payment reach the catch
            // below; SDK and server failures come back through the listeners instead.
            TransactionListener.start(new TransactionListener(itemTotalPrice, shippingPrice, tax, totalPrice));
        } catch(Exception err) {
            if (failureCallback != null) {
                failureCallback.onFailure(-4, "Unknown Error");
            }
        }
    }

    /**
     * Inner class, so it can read the outer partnerId, context, merchant and callbacks. It keeps
     * the four amount strings so onCardInfoUpdated can send the same amounts again.
     */
    public class TransactionListener implements PaymentManager.TransactionInfoListener {

        private final String itemTotalPrice;
        private final String shippingPrice;
        private final String tax;
        private final String totalPrice;
        /**
         * Kept so that onCardInfoUpdated calls updateAmount on the same manager that started the
         * payment.
         */
        private PaymentManager paymentManager;

        public TransactionListener(String itemTotalPrice, String shippingPrice, String tax, String totalPrice) {
            this.itemTotalPrice = itemTotalPrice;
            this.shippingPrice = shippingPrice;
            this.tax = tax;
            this.totalPrice = totalPrice;
        }

        public static void start(TransactionListener transactionListener) {
            transactionListener.startPayment();
        }

        private void startPayment() {
            Bundle bundle = new Bundle();
            bundle.putString("PartnerServiceType", SpaySdk.ServiceType.INAPP_PAYMENT.toString());
            PartnerInfo partnerInfo = new PartnerInfo(partnerId, bundle);

            paymentManager = new PaymentManager(context, partnerInfo);
            // Passes this listener, so the SDK reports the payment's outcome to the methods below.
            paymentManager.startInAppPay(buildPaymentInfo(itemTotalPrice, shippingPrice, tax, totalPrice), this);
        }

        @Override
        public void onFailure(int errorCode, Bundle result) {
            SDKLog.d("TPDSamsungPay", "onFailure in  TransactionInfoListener");
            // With no failure callback registered, the SDK failure is only logged.
            if (failureCallback != null) {
                String errorMsg = "";
                int mappedErrorCode;
                // -7: the user canceled the payment
                if (errorCode == -7) {
                    errorMsg = "Samsung Pay canceled by user.";
                    // A cancellation becomes 88012; every other code becomes 88011, with a message
                    // that embeds the raw code and its name, for example "Samsung Pay Error. Error
                    // Code:-1, msg:" followed by the name for -1.
                    mappedErrorCode = 88012;
                } else {
                    errorMsg = "Samsung Pay Error. Error Code:" + errorCode + ", msg:" + SamsungPayErrorCodeUtil.getInstance().getErrorCodeName(errorCode);
                    mappedErrorCode = 88011;
                }
                failureCallback.onFailure(mappedErrorCode, errorMsg);
            }
        }

        @Override
        public void onSuccess(PaymentInfo paymentInfo, String paymentCredential, Bundle extraPaymentData) {
            SDKLog.d("TPDSamsungPay", "onSuccess in  TransactionInfoListener");
            try {
                // The credential is parsed only to read payment_last4_fpan. If that key is
                // missing, getString throws, no server request is made and the failure callback
                // receives -4.
                JSONObject jsonParser = new JSONObject(paymentCredential);
                last4Fpan = jsonParser.getString("payment_last4_fpan");
                // App ID and key come from TPDSetup's stored settings. The unparsed credential
                // string is sent, and the reply goes to taskListener tagged as GetSamsungPayPrime.
                TPDAPIHelper.getSamsungPayPrime(context,
                        TPDSetup.getInstance(context).getAppID(),
                        TPDSetup.getInstance(context).getAppKey(),
                        paymentCredential,
                        merchant.getSamsungMerchantId(),
                        taskListener);
            } catch (Exception err) {
                if (failureCallback != null) {
                    failureCallback.onFailure(-4, "Unknown Error");
                }
            }
        }

        @Override
        public void onAddressUpdated(PaymentInfo paymentInfo) {
            // Address changes are only logged; unlike a card change, they do not resend the
            // amount.
            SDKLog.d("TPDSamsungPay", "onAddressUpdated in  TransactionInfoListener");

        }

        @Override
        public void onCardInfoUpdated(CardInfo cardInfo) {
            SDKLog.d("TPDSamsungPay", "onCardInfoUpdated in  TransactionInfoListener");
            // Rebuilds the same amount as buildPaymentInfo from the stored strings, so changing
            // the card never changes the totals.
            PaymentInfo.Amount amount = new PaymentInfo.Amount.Builder()
                    .setCurrencyCode(merchant.getCurrencyCode())
                    .setItemTotalPrice(itemTotalPrice)
                    .setShippingPrice(shippingPrice)
                    .setTax(tax)
                    .setTotalPrice(totalPrice)
                    .build();

            paymentManager.updateAmount(amount);
        }

    }

    /**
     * Shared by every server call this instance makes; only GetSamsungPayPrime replies are handled
     * and all other APIs are ignored.
     */
    private TPDTaskListener taskListener = new TPDTaskListener() {
        @Override
        public void onTaskSuccess(JSONObject json, TPDAPIHelper.TPDAPI api) {
            switch (api) {
                case GetSamsungPayPrime:
                    try {
                        String prime = json.getString("prime");
                        // card_info is required, because getJSONObject throws when it is absent;
                        // merchant_reference_info is optional, because optJSONObject yields null,
                        // which is passed to valueOf.
                        TPDCardInfoDto cardInfo = TPDCardInfoDto.valueOf(json.getJSONObject("card_info"));
                        TPDMerchantReferenceInfoDto merchantReferenceInfo = TPDMerchantReferenceInfoDto.valueOf(json.optJSONObject("merchant_reference_info"));
                        // Uses the last four digits captured in onSuccess before the server
                        // request was sent.
                        TPDCardDto cardDto = TPDCardDto.getInstance(last4Fpan);

                        if (successCallback != null) {
                            successCallback.onSuccess(prime, cardInfo, merchantReferenceInfo, cardDto);
                        }
                    } catch (JSONException err) {
                        if (failureCallback != null) {
                            failureCallback.onFailure(-4, "Unknown Error");
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onTaskFailed(int i, String s, TPDAPIHelper.TPDAPI api) {
            switch (api) {
                case GetSamsungPayPrime:
                    if (failureCallback != null) {
                        // The server's error code and message are forwarded unchanged, unlike SDK
                        // failures, which are remapped to 88011 or 88012.
                        failureCallback.onFailure(i, s);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the request for startInAppPay using the merchant's currency, Samsung merchant ID,
     * name and supported networks. It uses the 3DS protocol and turns off cardholder name and
     * recurring payments.
     */
    private PaymentInfo buildPaymentInfo(String itemTotalPrice, String shippingPrice, String tax, String totalPrice) {
        PaymentInfo.Amount amount = new PaymentInfo.Amount.Builder()
                .setCurrencyCode(merchant.getCurrencyCode())
                .setItemTotalPrice(itemTotalPrice)
                .setShippingPrice(shippingPrice)
                .setTax(tax)
                .setTotalPrice(totalPrice)
                .build();

        return new PaymentInfo.Builder()
                .setMerchantId(merchant.getSamsungMerchantId())
                .setOrderNumber("SRFORVISA")
                .setMerchantName(merchant.getMerchantName())
                .setPaymentProtocol(PaymentInfo.PaymentProtocol.PROTOCOL_3DS)
                .setAllowedCardBrands(toSpaySdkBrands(merchant.getSupportedNetworks()))
                .setCardHolderNameEnabled(false)
                .setRecurringEnabled(false)
                .setAmount(amount)
                .build();
    }

    /**
     * Maps each card type by getValue(): 2 to VISA, 3 to MASTERCARD, 4 to AMERICANEXPRESS, and
     * anything else, including 0, to UNKNOWN_CARD. Order, length and duplicates follow the input,
     * so values [4, 2, 9] give [AMERICANEXPRESS, VISA, UNKNOWN_CARD], and an empty array gives an
     * empty list.
     */
    private List<SpaySdk.Brand> toSpaySdkBrands(TPDCard.CardType[] cardTypes) {
        List<SpaySdk.Brand> tmpCardBrands = new ArrayList<>();
        for (int i = 0; i < cardTypes.length; i++) {
            SpaySdk.Brand cardBrand;
            switch (cardTypes[i].getValue()) {
                case 2:
                    cardBrand = SpaySdk.Brand.VISA;
                    break;
                case 3:
                    cardBrand = SpaySdk.Brand.MASTERCARD;
                    break;
                case 4:
                    cardBrand = SpaySdk.Brand.AMERICANEXPRESS;
                    break;
                case 0:
                default:
                    cardBrand = SpaySdk.Brand.UNKNOWN_CARD;
            }
            tmpCardBrands.add(cardBrand);
        }
        return tmpCardBrands;
    }

}
