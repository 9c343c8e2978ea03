/*
 * Wraps a Google Pay flow that ends in a prime from the payment server. isGooglePayAvailable
 * builds a JSON readiness request from the merchant's card networks and auth methods, and it also
 * creates the PaymentsClient that requestPayment later uses, so availability must be checked
 * before a payment is requested. requestPayment builds a full PaymentDataRequest and hands the
 * resulting task to AutoResolveHelper, which returns the outcome to the activity under the given
 * request code. getPrime then pulls the gateway token out of the returned PaymentData and sends it
 * to TPDAPIHelper with this object as listener. onTaskSuccess and onTaskFailed pass the outcome to
 * the callbacks that getPrime stored.
 */
package tech.velreto.tpdirect.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galmetia.goshare.R;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDGooglePayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDGooglePayListener;
import tech.velreto.tpdirect.callback.dto.TPDCardInfoDto;
import tech.velreto.tpdirect.callback.dto.TPDMerchantReferenceInfoDto;
import tech.velreto.tpdirect.exception.TPDGooglePayException;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.utils.SDKLog;

/**
 * 與 Google Pay 相關的功能及操作。
 */
public class TPDGooglePay implements TPDTaskListener {


    /**
     * Application context taken from the constructor's activity; used for TPDSetup, the API helper
     * and string resources.
     */
    private Context context;
    private TPDConsumer consumer;
    private TPDMerchant merchant;
    /**
     * A WalletConstants environment value: production only when TPDSetup reports the Production
     * server type, otherwise test.
     */
    private int environment;
    /**
     * Set by each getPrime call and read when the prime request finishes, so a later getPrime
     * replaces the callbacks of an earlier request still in flight.
     */
    private TPDGetPrimeFailureCallback failureCallback;
    private TPDGooglePayGetPrimeSuccessCallback successCallback;
    private String primeToken;
    /**
     * Created only in isGooglePayAvailable; requestPayment dereferences it, so if availability was
     * never checked the resulting NullPointerException is caught and logged there.
     */
    private PaymentsClient paymentsClient;
    private Activity activity;

    /**
     * 需要商家提供的 Merchant 資訊。
     * 
     * @param activity 金流商家啟用 Google Pay 時所在的 activity。
     * @param merchant Merchant setting。
     * @param consumer 消費者資訊。
     */
    public TPDGooglePay(Activity activity, TPDMerchant merchant, TPDConsumer consumer) {
        // Environment is set before the null check so it has a defined value even when the
        // constructor returns early; in that case merchant, consumer, activity and context stay
        // null.
        environment = WalletConstants.ENVIRONMENT_TEST;
        if (activity == null || merchant == null || consumer == null) {
            Log.e("TPDGooglePay", "Incomplete parameters for TPDGooglePay constructor.");
            return;
        }
        this.merchant = merchant;
        this.consumer = consumer;
        environment = (TPDSetup.getServerType().equals(TPDServerType.Production)) ?
                WalletConstants.ENVIRONMENT_PRODUCTION : WalletConstants.ENVIRONMENT_TEST;
        this.activity = activity;
        this.context = activity.getApplicationContext();
        TPDSetup.getInstance(context);
    }

    /**
     * 檢查過去這個使用者是否有綁定 Google 支付的服務。
     */
    public void isGooglePayAvailable(TPDGooglePayListener listener) {
        if (listener == null) {
            Log.w("TPDGooglePay", "Need to add TPDGooglePayListener for checking Networks");
            return;
        }
        try {
            // The readiness request carries only the base version fields and one CARD method.
            // buildCardPaymentMethod throws TPDGooglePayException when the merchant has no auth
            // methods, and the catch below turns that into a false result with its message.
            JSONObject isReadyToPayRequestJson = buildBaseRequest();
            JSONArray allowedPaymentMethods = new JSONArray();
            allowedPaymentMethods.put(buildCardPaymentMethod());
            isReadyToPayRequestJson.put("allowedPaymentMethods", allowedPaymentMethods);

            IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayRequestJson.toString());
            if (request == null) {
                return;
            }
            Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                    .setEnvironment(environment)
                    .build();

            // Kept in a field so requestPayment reuses a client built for the same environment.
            paymentsClient = Wallet.getPaymentsClient(activity, walletOptions);
            Task<Boolean> task = paymentsClient.isReadyToPay(request);
            task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    try {
                        // getResult rethrows a failed task's ApiException, whose status code is
                        // turned into readable text for the listener; a completed check always
                        // reports an empty message.
                        boolean result = task.getResult(ApiException.class);
                        if (result) {
                            listener.onReadyToPayChecked(result, "");
                        } else {
                            listener.onReadyToPayChecked(false, "");
                        }
                    } catch (ApiException exception) {
                        listener.onReadyToPayChecked(false, CommonStatusCodes.getStatusCodeString(exception.getStatusCode()));
                    }
                }
            });
        } catch (TPDGooglePayException exception) {
            listener.onReadyToPayChecked(false, exception.getMessage());
        } catch (Exception e) {
            listener.onReadyToPayChecked(false, e.getMessage());
        }
    }


    /**
     * 開啟 Google Pay 視窗，讓使用者可以點選付款卡。
     */
    public void requestPayment(TransactionInfo info, int requestCode) {
        try {
            // PaymentDataRequest.fromJson may yield null, in which case nothing is launched.
            PaymentDataRequest request = buildPaymentDataRequest(info);
            if (request != null) {
                Task<PaymentData> task = paymentsClient.loadPaymentData(request);
                // AutoResolveHelper shows the Google Pay sheet and delivers the result to the
                // activity's onActivityResult under requestCode; the PaymentData obtained there is
                // what getPrime expects.
                AutoResolveHelper.resolveTask(task, activity, requestCode);
            }
        } catch (TPDGooglePayException exception) {
            Log.e("TPDGooglePay", exception.getMessage());
        } catch (Exception e) {
            Log.e("TPDGooglePay", "Unable to request payment.", e);
        }
    }


    /**
     * Google Pay 成功後商家會收到 Google 回傳的 payment data，從中取出 token 並向伺服器取得 prime。
     *
     * @param paymentData Google 回傳的付款資料。
     */
    public void getPrime(
            PaymentData paymentData,
            TPDGooglePayGetPrimeSuccessCallback successCallback,
            TPDGetPrimeFailureCallback failureCallback) {
        try {
            // Callbacks are stored before any check so onTaskSuccess and onTaskFailed can reach
            // them once the server answers.
            this.successCallback = successCallback;
            this.failureCallback = failureCallback;
            if (paymentData == null) {
                if (this.failureCallback != null) {
                    failureCallback.onFailure(88009, "Can not obtain payment data.");
                }
                return;
            }
            // The token sits at paymentMethodData.tokenizationData.token in the PaymentData JSON;
            // any missing level throws JSONException, which is reported below as -4 Unknown Error.
            JSONObject paymentDataJson = new JSONObject(paymentData.toJson());
            JSONObject paymentMethodData = paymentDataJson.getJSONObject("paymentMethodData");
            JSONObject tokenizationData = paymentMethodData.getJSONObject("tokenizationData");
            this.primeToken = tokenizationData.getString("token");
            // Passing this registers the object as the TPDTaskListener for the GetGooglePayPrime
            // call.
            TPDAPIHelper.getGooglePayPrime(
                    context,
                    TPDSetup.getInstance(context).getAppID(),
                    TPDSetup.getInstance(context).getAppKey(),
                    primeToken,
                    this);
        } catch (Exception e) {
            if (this.failureCallback != null) {
                this.failureCallback.onFailure(-4, "Unknown Error");
            }
        }
    }

    /**
     * @param total_price_status WalletConstants 中的 TOTAL_PRICE_STATUS 值
     * @return FINAL / ESTIMATED / NOT_CURRENTLY_KNOWN
     */
    private String toTotalPriceStatus(int total_price_status) {
        // Any value other than the two listed, including TOTAL_PRICE_STATUS_FINAL, maps to FINAL.
        switch (total_price_status) {
            case WalletConstants.TOTAL_PRICE_STATUS_NOT_CURRENTLY_KNOWN:
                return "NOT_CURRENTLY_KNOWN";
            case WalletConstants.TOTAL_PRICE_STATUS_ESTIMATED:
                return "ESTIMATED";
            default:
                return "FINAL";
        }
    }

    /**
     * Maps each CardType by getValue(): 1 to JCB, 2 to VISA, 3 to MASTERCARD, 4 to AMEX; other
     * values are skipped. The set drops duplicates, so types with values 2, 1, 2 give VISA and JCB
     * once each, and its iteration order is not defined.
     */
    private HashSet<String> getCardNetworks(TPDCard.CardType[] supportedNetworks) {
        HashSet<String> networks = new HashSet<>();
        for (int i = 0; i < supportedNetworks.length; i++) {
            switch (supportedNetworks[i].getValue()) {
                case 1:
                    networks.add("JCB");
                    break;
                case 2:
                    networks.add("VISA");
                    break;
                case 3:
                    networks.add("MASTERCARD");
                    break;
                case 4:
                    networks.add("AMEX");
                    break;
            }
        }
        return networks;
    }

    /**
     * 建立基本 request json object。
     */
    private JSONObject buildBaseRequest() throws JSONException {
        JSONObject baseRequest = new JSONObject();
        // This gives apiVersion 2 and apiVersionMinor 0.
        baseRequest.put("apiVersion", 2);
        baseRequest.put("apiVersionMinor", 0);
        return baseRequest;
    }

    /**
     * 建立允許的付款驗證方式JsonArray。
     */
    private JSONArray buildAllowedAuthMethods(TPDCard.AuthMethod[] supportedAuthMethods) {
        JSONArray allowedAuthMethods = new JSONArray();

        // Values are copied in the given order without removing duplicates; the caller has already
        // rejected null and empty arrays.
        for (TPDCard.AuthMethod method : supportedAuthMethods) {
            allowedAuthMethods.put(method.getValue());
        }

        return allowedAuthMethods;
    }

    /**
     * 建立 CARD 付款方式，包含允許的付款卡號驗證方式與卡種；驗證方式為空時拋出例外。
     */
    private JSONObject buildCardPaymentMethod() throws TPDGooglePayException, JSONException {
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONArray allowedCardNetworks = new JSONArray();
        // A merchant with no recognised networks yields an empty allowedCardNetworks array rather
        // than an exception.
        HashSet<String> networks = getCardNetworks(merchant.getSupportedNetworks());
        Iterator<String> iterator = networks.iterator();
        while (iterator.hasNext()) {
            allowedCardNetworks.put(iterator.next());
        }

        JSONArray allowedAuthMethods;
        // Only missing or empty auth methods are rejected; the exception propagates to
        // isGooglePayAvailable or requestPayment, which report it.
        if (merchant.getSupportedAuthMethods() != null && merchant.getSupportedAuthMethods().length > 0) {
            allowedAuthMethods = buildAllowedAuthMethods(merchant.getSupportedAuthMethods());
        } else {
            throw new TPDGooglePayException("Auth methods cannot be null or empty.");
        }

        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", allowedAuthMethods);
        parameters.put("allowedCardNetworks", allowedCardNetworks);

        cardPaymentMethod.put("parameters", parameters);
        return cardPaymentMethod;
    }

    /**
     * 建立PaymentDataRequest的物件實體。
     */
    private PaymentDataRequest buildPaymentDataRequest(TransactionInfo info)
            throws TPDGooglePayException, JSONException {
        // Tokenization targets a payment gateway whose name comes from a string resource, with a
        // fixed gatewayMerchantId; the token it produces is what getPrime later extracts.
        JSONObject tokenizationSpecification = new JSONObject();
        tokenizationSpecification.put("type", "PAYMENT_GATEWAY");


        JSONObject tokenizationParameters = new JSONObject();
        tokenizationParameters.put("gateway", context.getString(R.string.gateway_processor_name));
        tokenizationParameters.put("gatewayMerchantId", "tappay");
        tokenizationSpecification.put("parameters", tokenizationParameters);

        // This is the same CARD method used for the readiness check plus
        // tokenizationSpecification, so both requests agree on networks and auth methods.
        JSONObject cardPaymentMethod = buildCardPaymentMethod();
        cardPaymentMethod.put("tokenizationSpecification", tokenizationSpecification);


        JSONObject paymentDataRequestJson = buildBaseRequest();

        JSONArray allowedPaymentMethods = new JSONArray();
        allowedPaymentMethods.put(cardPaymentMethod);
        paymentDataRequestJson.put("allowedPaymentMethods", allowedPaymentMethods);

        JSONObject transactionInfo = new JSONObject();
        // Price and currency are copied from the TransactionInfo as given; only the status integer
        // is converted to its string form.
        transactionInfo.put("totalPrice", info.getTotalPrice());
        transactionInfo.put("totalPriceStatus", toTotalPriceStatus(info.getTotalPriceStatus()));
        transactionInfo.put("currencyCode", info.getCurrencyCode());
        paymentDataRequestJson.put("transactionInfo", transactionInfo);

        JSONObject merchantInfo = new JSONObject();
        merchantInfo.put("merchantName", merchant.getMerchantName());
        paymentDataRequestJson.put("merchantInfo", merchantInfo);

        paymentDataRequestJson.put("emailRequired", consumer.isEmailRequired());

        // shippingAddressRequired and its parameters are added only when requested; otherwise the
        // keys are omitted rather than set to false.
        if (consumer.isShippingAddressRequired()) {
            paymentDataRequestJson.put("shippingAddressRequired", true);
            JSONObject shippingAddressParameters = new JSONObject();
            shippingAddressParameters.put("phoneNumberRequired", consumer.isPhoneNumberRequired());
            paymentDataRequestJson.put("shippingAddressParameters", shippingAddressParameters);
        }

        return PaymentDataRequest.fromJson(paymentDataRequestJson.toString());
    }

    @Override
    public void onTaskSuccess(JSONObject resultJson, TPDAPIHelper.TPDAPI tpdApi) {
        switch (tpdApi) {
            case GetGooglePayPrime:
                try {
                    // prime and card_info are required and throw JSONException when absent;
                    // merchant_reference_info is read with optJSONObject, which yields null when
                    // the key is missing.
                    String prime = resultJson.getString("prime");
                    TPDCardInfoDto cardInfo = TPDCardInfoDto.valueOf(resultJson.getJSONObject("card_info"));
                    TPDMerchantReferenceInfoDto merchantReferenceInfo = TPDMerchantReferenceInfoDto
                            .valueOf(resultJson.optJSONObject("merchant_reference_info"));
                    if (this.successCallback != null) {
                        this.successCallback.onSuccess(prime, cardInfo, merchantReferenceInfo);
                    }
                } catch (JSONException e) {
                    if (this.failureCallback != null) {
                        this.failureCallback.onFailure(-4, "Unknown Error");
                    }
                }
                break;
            default:
                // This class only issues GetGooglePayPrime, so any other value is just logged.
                SDKLog.e("TPDGooglePay", "Wrong tpdApi:" + tpdApi);
                break;
        }
    }

    @Override
    public void onTaskFailed(int status, String message, TPDAPIHelper.TPDAPI tpdApi) {
        switch (tpdApi) {
            case GetGooglePayPrime:
                // The server's status and message are passed through unchanged.
                if (this.failureCallback != null) {
                    this.failureCallback.onFailure(status, message);
                }
                break;
            default:
                SDKLog.e("TPDGooglePay", "Wrong tpdApi:" + tpdApi);
                break;
        }
    }
}
