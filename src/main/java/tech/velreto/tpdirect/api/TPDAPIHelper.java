/*
 * Static entry points that start each network request: a card prime, a CCV prime, prime requests
 * for several wallet types, and confirm requests for three of them. Every entry point follows the
 * same path. It checks connectivity through TPDUtil and reports -3 to the listener when offline.
 * It then builds the endpoint with url from the server type held by TPDSetup and hands every
 * argument, with the listener and its TPDAPI constant, to the matching task's start method. Only
 * getPrime and getCcvPrime validate inputs locally, and only they wipe the caller's StringBuffers
 * on their failure paths. Any exception thrown while starting a task is reported as 88004
 * "Parameter Wrong Format".
 */
package tech.velreto.tpdirect.api;

import android.content.Context;

import tech.velreto.tpdirect.model.ConfirmEasyWalletTask;
import tech.velreto.tpdirect.model.ConfirmJkoPayTask;
import tech.velreto.tpdirect.model.ConfirmLinePayTask;
import tech.velreto.tpdirect.model.GetCcvPrimeTask;
import tech.velreto.tpdirect.model.GetEasyWalletPrimeTask;
import tech.velreto.tpdirect.model.GetGooglePayPrimeTask;
import tech.velreto.tpdirect.model.GetJkoPayPrimeTask;
import tech.velreto.tpdirect.model.GetLinePayPrimeTask;
import tech.velreto.tpdirect.model.GetPrimeTask;
import tech.velreto.tpdirect.model.GetSamsungPayPrimeTask;
import tech.velreto.tpdirect.model.Securities;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.model.Validation;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.TPDUtil;

public class TPDAPIHelper {

    /**
     * Empties the four buffers in place, so the caller's own StringBuffer objects lose the card
     * data too; there is no null check here, so every argument must be non-null or a
     * NullPointerException is thrown.
     */
    public static void clearCardData(StringBuffer strCardNumber,
            StringBuffer strCardIssueMonth, StringBuffer strCardIssueYear,
            StringBuffer strCCV) {
        strCardNumber.delete(0, strCardNumber.length());
        strCardIssueMonth.delete(0, strCardIssueMonth.length());
        strCardIssueYear.delete(0, strCardIssueYear.length());
        strCCV.delete(0, strCCV.length());
    }

    /**
     * Empties the CCV buffer in place and ignores null, so getCcvPrime can call it on each failure
     * path without checking first.
     */
    public static void clearData(StringBuffer strCCV) {
        if (null != strCCV) {
            strCCV.delete(0, strCCV.length());
        }
    }

    /**
     * Confirm step for ConfirmEasyWallet, sent to a redirect host chosen by url; nothing is
     * validated locally, so bad arguments surface only if ConfirmEasyWalletTask.start throws.
     */
    public static void confirmEasyWallet(Context context,
            int intMerchantId, String strAppKey,
            String strMerchantReferenceInfo,
            TPDTaskListener listener) {
        TPDAPI tpdEasyWalletApi = TPDAPI.ConfirmEasyWallet;
        // The offline check runs before anything else, so no URL is built and no task starts; a
        // null listener means the failure is silent.
        if (!TPDUtil.isNetworkAvailable(context)) {
            if (null != listener) {
                listener.onTaskFailed(-3, "Internet Unavailable", tpdEasyWalletApi);
            }
            return;
        }

        // The server type is read from TPDSetup on every call, not cached in this class.
        TPDServerType serverType = TPDSetup.getServerType();
        String strUrl = url(serverType, tpdEasyWalletApi);

        try {
            ConfirmEasyWalletTask
                    .start(context, strUrl, intMerchantId, strAppKey, strMerchantReferenceInfo, listener, tpdEasyWalletApi);
        } catch (Exception e) {
            // Any exception from start, whatever its cause, becomes 88004 for the listener and is
            // not rethrown.
            if (null != listener) {
                listener.onTaskFailed(88004, "Parameter Wrong Format", tpdEasyWalletApi);
            }
        }
    }

    /**
     * Same flow as confirmEasyWallet, sent to the /redirect/jko-pay/mobile path.
     */
    public static void confirmJkoPay(Context context,
            int intMerchantId, String strAppKey, String strMerchantReferenceInfo,
            TPDTaskListener listener) {
        TPDAPI tpdJkoPayApi = TPDAPI.ConfirmJkoPay;
        if (!TPDUtil.isNetworkAvailable(context)) {
            if (null != listener) {
                listener.onTaskFailed(-3, "Internet Unavailable", tpdJkoPayApi);
            }
            return;
        }

        TPDServerType serverType = TPDSetup.getServerType();
        String strUrl = url(serverType, tpdJkoPayApi);

        try {
            ConfirmJkoPayTask
                    .start(context, strUrl, intMerchantId, strAppKey, strMerchantReferenceInfo, listener, tpdJkoPayApi);
        } catch (Exception e) {
            if (null != listener) {
                listener.onTaskFailed(88004, "Parameter Wrong Format", tpdJkoPayApi);
            }
        }
    }

    /**
     * Same flow, but the transaction is identified by rec trade id and order number rather than
     * merchant reference info.
     */
    public static void confirmLinePay(Context context,
            int intMerchantId, String strAppKey,
            String strRecTradeId, String strOrderNumber,
            TPDTaskListener listener) {
        TPDAPI tpdLinePayApi = TPDAPI.ConfirmLinePay;
        if (!TPDUtil.isNetworkAvailable(context)) {
            if (null != listener) {
                listener.onTaskFailed(-3, "Internet Unavailable", tpdLinePayApi);
            }
            return;
        }

        TPDServerType serverType = TPDSetup.getServerType();
        String strUrl = url(serverType, tpdLinePayApi);

        try {
            ConfirmLinePayTask
                    .start(context, strUrl, intMerchantId, strAppKey, strRecTradeId, strOrderNumber, listener, tpdLinePayApi);
        } catch (Exception e) {
            if (null != listener) {
                listener.onTaskFailed(88004, "Parameter Wrong Format", tpdLinePayApi);
            }
        }
    }

    /**
     * Requests a prime for a CCV alone. Before any task starts it validates the merchant id, app
     * key, package name, the identifier from Securities and the CCV against cardType; every
     * failure path empties strCCV, so the caller's buffer no longer holds the code.
     */
    public static void getCcvPrime(Context context
            ,int intMerchantId, String strAppKey
            ,String rbaDeviceId, StringBuffer strCCV, TPDCard.CardType cardType
            ,TPDTaskListener listener) {

        TPDAPI tpdCcvPrimeApi = TPDAPI.GetCcvPrime;
        if (!TPDUtil.isNetworkAvailable(context)) {
            // The CCV is wiped even though the request never left the device.
            clearData(strCCV);
            if (null != listener) {
                listener.onTaskFailed(
                        -3, "Internet Unavailable", tpdCcvPrimeApi);
            }
            return;
        }

        // Url
        TPDServerType serverType = TPDSetup.getServerType();
        String strUrl = url(serverType, tpdCcvPrimeApi);

        // The package name is both validated below and sent as the app name.
        String strAppName = context.getPackageName();
        String strIdentifier = Securities.getIdentifier(context);

        boolean isParamsValid = false;
        // The checks are joined with &&, so all five must pass and evaluation stops at the first
        // failure; for example an invalid merchant id stops at isAppIDValid and the CCV is never
        // checked.
        isParamsValid = Validation.isAppIDValid(intMerchantId) && Validation.isAppKeyValid(strAppKey)&& Validation.isAppNameValid(strAppName)&& Validation.isIdentifierValid(strIdentifier)&&Validation.isCardCCVAndCardTypeValid(strCCV, cardType);
        // Only the boolean is logged, never the parameter values.
        SDKLog.d("TPDAPIHelper", "isParamsValid=" + isParamsValid);

        if (!isParamsValid) {
            clearData(strCCV);
            if (null != listener) {
                listener.onTaskFailed(
                        88004, "Parameter Wrong Format", tpdCcvPrimeApi);
            }
            return;
        }

        try {
            GetCcvPrimeTask.start(
                    context, strUrl, intMerchantId, strAppKey, strAppName, rbaDeviceId, strCCV, listener, tpdCcvPrimeApi);
        } catch (Exception e) {
            clearData(strCCV);
            if (null != listener) {
                listener.onTaskFailed(
                        88004, "Parameter Wrong Format", tpdCcvPrimeApi);
            }
        }
    }

    /**
     * Wallet prime requests do no local validation; the result URL and merchant reference info go
     * to the task unchanged.
     */
    public static void getEasyWalletPrime(Context context,
            int intMerchantId, String strAppKey,
            String strResultUrl, String strMerchantReferenceInfo,
            TPDTaskListener listener) {
        TPDAPI tpdEasyWalletApi = TPDAPI.GetEasyWalletPrime;
        if (!TPDUtil.isNetworkAvailable(context)) {
            if (null != listener) {
                listener.onTaskFailed(-3, "Internet Unavailable", tpdEasyWalletApi);
            }
            return;
        }

        // Url
        TPDServerType serverType = TPDSetup.getServerType();
        String strUrl = url(serverType, tpdEasyWalletApi);

        String strAppName = context.getPackageName();

        try {
            GetEasyWalletPrimeTask.start(context,
                    strUrl, intMerchantId,
                    strAppKey, strAppName, strResultUrl, strMerchantReferenceInfo,
                    listener, tpdEasyWalletApi);
        } catch (Exception e) {
            if (null != listener) {
                listener.onTaskFailed(88004, "Parameter Wrong Format", tpdEasyWalletApi);
            }
        }
    }

    /**
     * strPrimeGenerator is forwarded to the task unchanged.
     */
    public static void getGooglePayPrime(Context context,
            int intMerchantId, String strAppKey,
            String strPrimeGenerator, TPDTaskListener listener) {
        TPDAPI tpdGooglePayApi = TPDAPI.GetGooglePayPrime;
        if (!TPDUtil.isNetworkAvailable(context)) {
            if (null != listener) {
                listener.onTaskFailed(-3, "Internet Unavailable", tpdGooglePayApi);
            }
            return;
        }

        // Url
        TPDServerType serverType = TPDSetup.getServerType();
        String strUrl = url(serverType, tpdGooglePayApi);

        String strAppName = context.getPackageName();

        try {
            GetGooglePayPrimeTask
                    .start(context, strUrl, intMerchantId, strAppKey, strAppName, strPrimeGenerator, listener, tpdGooglePayApi);
        } catch (Exception e) {
            if (null != listener) {
                listener.onTaskFailed(88004, "Parameter Wrong Format", tpdGooglePayApi);
            }
        }
    }

    /**
     * Same flow as getEasyWalletPrime with the GetJkoPayPrime endpoint.
     */
    public static void getJkoPayPrime(Context context,
            int intMerchantId, String strAppKey,
            String strMerchangeReferenceInfo, String strResultUrl,
            TPDTaskListener listener) {
        TPDAPI tpdJkoPayApi = TPDAPI.GetJkoPayPrime;
        if (!TPDUtil.isNetworkAvailable(context)) {
            if (null != listener) {
                listener.onTaskFailed(-3, "Internet Unavailable", tpdJkoPayApi);
            }
            return;
        }

        // Url
        TPDServerType serverType = TPDSetup.getServerType();
        String strUrl = url(serverType, tpdJkoPayApi);

        String strAppName = context.getPackageName();

        try {
            GetJkoPayPrimeTask.start(context, strUrl, intMerchantId, strAppKey, strAppName,
                    strMerchangeReferenceInfo, strResultUrl, listener, tpdJkoPayApi);
        } catch (Exception e) {
            if (null != listener) {
                listener.onTaskFailed(88004, "Parameter Wrong Format", tpdJkoPayApi);
            }
        }
    }

    /**
     * blnPayReward and strOrderInfo are forwarded unchanged.
     */
    public static void getLinePayPrime(Context context,
            int intMerchantId, String strAppKey,
            boolean blnPayReward, String strOrderInfo,
            TPDTaskListener listener) {
        TPDAPI tpdLinePayApi = TPDAPI.GetLinePayPrime;
        if (!TPDUtil.isNetworkAvailable(context)) {
            if (null != listener) {
                listener.onTaskFailed(-3, "Internet Unavailable", tpdLinePayApi);
            }
            return;
        }

        // Url
        TPDServerType serverType = TPDSetup.getServerType();
        String strUrl = url(serverType, tpdLinePayApi);

        String strAppName = context.getPackageName();

        try {
            GetLinePayPrimeTask.start(context, strUrl, intMerchantId, strAppKey, strAppName, blnPayReward, strOrderInfo, listener, tpdLinePayApi);
        } catch (Exception e) {
            if (null != listener) {
                listener.onTaskFailed(88004, "Parameter Wrong Format", tpdLinePayApi);
            }
        }
    }

    /**
     * Requests a prime for a full card. The number and the expiry, taken here as month then year,
     * are always validated, while the CCV is optional. All four buffers are emptied on every
     * failure path, but this method does not empty them when the task starts.
     */
    public static void getPrime(Context context,
            int intMerchantId, String strAppKey,
            StringBuffer strCardNumber,
            StringBuffer strCardIssueMonth, StringBuffer strCardIssueYear,
            StringBuffer strCCV, String rbaDeviceId, TPDTaskListener listener) {
        TPDAPI tpdgetPrimeApi = TPDAPI.GetPrime;
        if (!TPDUtil.isNetworkAvailable(context)) {
            clearCardData(strCardNumber, strCardIssueMonth, strCardIssueYear, strCCV);
            if (null != listener) {
                listener.onTaskFailed(-3, "Internet Unavailable", tpdgetPrimeApi);
            }
            return;
        }

        // Url
        TPDServerType serverType = TPDSetup.getServerType();
        String strUrl = url(serverType, tpdgetPrimeApi);

        String strAppName = context.getPackageName();
        String strIdentifier = Securities.getIdentifier(context);

        boolean isParamsValid = false;
        isParamsValid = Validation.isAppIDValid(intMerchantId) 
                && Validation.isAppKeyValid(strAppKey) 
                && Validation.isAppNameValid(strAppName)
                && Validation.isIdentifierValid(strIdentifier) 
                && Validation.isCardNumberValid(strCardNumber)
                && Validation.isDueDateValid(strCardIssueMonth, strCardIssueYear);

        // An empty CCV skips its check and is still passed to the task. For example, strCCV ""
        // leaves isParamsValid as computed above, while a non-empty strCCV makes the result depend
        // on isCCVValid too.
        if (strCCV.length() > 0) {
            // An earlier failure stays false; because && short-circuits, isCCVValid runs only when
            // the other checks passed.
            isParamsValid = isParamsValid == true && Validation.isCCVValid(strCCV);
        }
        SDKLog.d("TPDAPIHelper", "isParamsValid=" + isParamsValid);

        if (!isParamsValid) {
            clearCardData(strCardNumber, strCardIssueMonth, strCardIssueYear, strCCV);
            if (null != listener) {
                listener.onTaskFailed(
                        88004, "Parameter Wrong Format", tpdgetPrimeApi);
            }
            return;
        }

        try {
            // Unlike getCcvPrime, the Securities identifier is sent along with the card buffers.
            GetPrimeTask.start(
                    context, strUrl,
                    intMerchantId, strAppKey, strAppName, strIdentifier,
                    strCardNumber, strCardIssueMonth, strCardIssueYear, strCCV, rbaDeviceId,
                    listener, tpdgetPrimeApi);

        } catch (Exception e) {
            clearCardData(strCardNumber, strCardIssueMonth, strCardIssueYear, strCCV);
            if (null != listener) {
                listener.onTaskFailed(
                        88004, "Parameter Wrong Format", tpdgetPrimeApi);
            }
        }
    }

    /**
     * Same flow as getEasyWalletPrime, sent to /samsung-pay/get-prime-mobile.
     */
    public static void getSamsungPayPrime(Context context,
            int intMerchantId, String strAppKey,
            String strResultUrl, String strMerchantReferenceInfo,
            TPDTaskListener listener) {
        TPDAPI tpdSamsungPayApi = TPDAPI.GetSamsungPayPrime;
        if (!TPDUtil.isNetworkAvailable(context)) {
            if (null != listener) {
                listener.onTaskFailed(-3, "Internet Unavailable", tpdSamsungPayApi);
            }
            return;
        }

        // Url
        TPDServerType serverType = TPDSetup.getServerType();
        String strUrl = url(serverType, tpdSamsungPayApi);

        String strAppName = context.getPackageName();

        try {
            GetSamsungPayPrimeTask.start(context, strUrl, intMerchantId, strAppKey, strAppName, strResultUrl, strMerchantReferenceInfo, listener, tpdSamsungPayApi);
        } catch (Exception e) {
            if (null != listener) {
                listener.onTaskFailed(88004, "Parameter Wrong Format", tpdSamsungPayApi);
            }
        }
    }

    /**
     * Joins a host and a path. The three confirm APIs are routed first to the redirect hosts, and
     * every other API uses the sandbox or production host. Example: Sandbox with GetCcvPrime gives
     * TPDUrls.SANDBOX_URL + "/direct-pay/ccv/get-prime". A server type other than Sandbox or
     * Production gives host "NA", and an API not listed keeps path "NA". A null tpdApi throws at
     * equals, and a null serverType throws at the switch.
     */
    public static String url(TPDServerType serverType, TPDAPI tpdApi) {
        if (tpdApi.equals(TPDAPI.ConfirmLinePay)) {
            return linePayRedirectUrl(serverType);
        } else if (tpdApi.equals(TPDAPI.ConfirmJkoPay)) {
            return jkoPayRedirectUrl(serverType);
        } else if (tpdApi.equals(TPDAPI.ConfirmEasyWallet)) {
            return easyWalletRedirectUrl(serverType);
        }

        // get prime
        String strHost;
        switch (serverType) {
            case Sandbox:
                strHost = TPDUrls.SANDBOX_URL;
                break;
            case Production:
                strHost = TPDUrls.PRODUCTION_URL;
                break;
            default:
                strHost = "NA";
                break;
        }

        String strApi = "NA";
        if (tpdApi.equals(TPDAPI.GetPrime)) {
            strApi = "/directpay/getprimeforapp";
        } else if (tpdApi.equals(TPDAPI.GetCcvPrime)) {
            strApi = "/direct-pay/ccv/get-prime";
        } else if (tpdApi.equals(TPDAPI.GetGooglePayPrime)) {
            strApi = "/google-pay/get-prime";
        } else if (tpdApi.equals(TPDAPI.GetLinePayPrime)) {
            strApi = "/line-pay/get-prime";
        } else if (tpdApi.equals(TPDAPI.GetSamsungPayPrime)) {
            strApi = "/samsung-pay/get-prime-mobile";
        } else if (tpdApi.equals(TPDAPI.GetJkoPayPrime)) {
            strApi = "/jko-pay/get-prime";
        } else if (tpdApi.equals(TPDAPI.GetEasyWalletPrime)) {
            strApi = "/easy-wallet/get-prime";
        }

        return strHost + strApi;
    }

    /**
     * Uses the redirect hosts, not the prime hosts, with the same "NA" fallback for other server
     * types.
     */
    private static String easyWalletRedirectUrl(TPDServerType serverType) {
        String strHost;
        switch (serverType) {
            case Sandbox:
                strHost = TPDUrls.REDIRECT_SANDBOX_URL;
                break;
            case Production:
                strHost = TPDUrls.REDIRECT_PRODUCTION_URL;
                break;
            default:
                strHost = "NA";
                break;
        }

        String strApi = "/redirect/easy-wallet/mobile";
        return strHost + strApi;
    }

    /**
     * Same host choice as easyWalletRedirectUrl.
     */
    private static String jkoPayRedirectUrl(TPDServerType serverType) {
        String strHost;
        switch (serverType) {
            case Sandbox:
                strHost = TPDUrls.REDIRECT_SANDBOX_URL;
                break;
            case Production:
                strHost = TPDUrls.REDIRECT_PRODUCTION_URL;
                break;
            default:
                strHost = "NA";
                break;
        }

        String strApi = "/redirect/jko-pay/mobile";
        return strHost + strApi;
    }

    /**
     * Same host choice as easyWalletRedirectUrl.
     */
    private static String linePayRedirectUrl(TPDServerType serverType) {
        String strHost;
        switch (serverType) {
            case Sandbox:
                strHost = TPDUrls.REDIRECT_SANDBOX_URL;
                break;
            case Production:
                strHost = TPDUrls.REDIRECT_PRODUCTION_URL;
                break;
            default:
                strHost = "NA";
                break;
        }

        String strApi = "/redirect/line-pay/mobile";
        return strHost + strApi;
    }

    /**
     * Tags each listener callback with its request; url and TPDCard switch on it.
     */
    public enum TPDAPI {GetPrime, GetCcvPrime, GetGooglePayPrime, GetLinePayPrime, GetSamsungPayPrime, GetJkoPayPrime, GetEasyWalletPrime, ConfirmLinePay, ConfirmJkoPay ,ConfirmEasyWallet}

    ;
}
