/*
 * Supports LINE Pay in three steps: the constructor validates and saves the merchant app's launch
 * URI, getPrime requests a prime from the server, and parseToLinePayResult checks the URI that
 * brings the user back and asks the server to confirm the payment. redirectWithUrl opens a LINE
 * Pay URL in between. Both server calls pass this object as the TPDTaskListener, and onTaskSuccess
 * and onTaskFailed route each API's outcome to the callback or listener saved by the method that
 * started it.
 */
package tech.velreto.tpdirect.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import org.json.JSONException;

import org.json.JSONObject;

import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDLinePayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDLinePayResultListener;
import tech.velreto.tpdirect.exception.TPDLinePayException;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.model.Validation;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.TPDUtil;

/**
 * 使用 LINE Pay 支付的相關功能、參數資訊。
 */
public class TPDLinePay implements TPDTaskListener {

    /**
     * Replaced on each getPrime or parseToLinePayResult call, so only the latest caller hears
     * back.
     */
    private TPDLinePayGetPrimeSuccessCallback primeSuccessCallback;
    private TPDGetPrimeFailureCallback failureCallback;
    private Context context;
    private TPDLinePayResultListener resultListener;


    /**
     * 建構 TPDLinePay 的物件。
     */
    public TPDLinePay(Context context, String app_url) throws TPDLinePayException {
        // An invalid app URI raises TPDLinePayException out of the constructor. The saved URI is
        // later sent with the prime request and used to check returned URIs.
        try {
            // The context is assigned only for a valid URI; otherwise construction ends with the
            // exception.
            if (Validation.isUriValid(app_url)) {
                this.context = context.getApplicationContext();
                TPDSetup.getInstance(context).saveMerchantAppLaunchUri(app_url);
            } else {
                throw new TPDLinePayException("This app uri is invalid. : " + app_url);
            }
        } catch (Throwable throwable) {
            // Any throwable, including the TPDLinePayException above, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it in the caller's signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown at run time;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...) and
        // nothing is ever returned.
        throw (T) throwable;
    }

    private static boolean isLineAppInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();

        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo("jp.naver.line.android", 0);
            // The LINE app counts as installed only at versionCode 230 or higher; a missing
            // package gives false.
            return packageInfo.versionCode >= 230;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 檢查 LINE Pay 是否可以使用。
     */
    public static boolean isLinePayAvailable(Context context) {
        // Tablets report LINE Pay as available without checking for the LINE app; phones need it
        // installed.
        if (TPDUtil.isTablet(context)) {
            return true;
        } else {
            return isLineAppInstalled(context);
        }
    }

    /**
     * 取得 LINE Pay 付款方式必備的 prime。
     */
    public void getPrime(TPDLinePayGetPrimeSuccessCallback successCallback,
                         TPDGetPrimeFailureCallback failureCallback) {
        // Any exception thrown inside ends the call without reaching either callback.
        try {
            // Callbacks are stored only when LINE Pay is available; otherwise the failure callback
            // passed in receives 88008 directly.
            if (isLinePayAvailable(context)) {
                this.primeSuccessCallback = successCallback;
                this.failureCallback = failureCallback;
                // The installed flag is sent separately because a tablet passes the availability
                // check even when the app is absent.
                TPDAPIHelper.getLinePayPrime(
                        context,
                        TPDSetup.getInstance(context).getAppID(),
                        TPDSetup.getInstance(context).getAppKey(),
                        isLineAppInstalled(context),
                        TPDSetup.getInstance(context).getMerchantAppLaunchUri(),
                        this);

            } else {
                if (failureCallback != null) {
                    failureCallback.onFailure(88008,
                            "Line Pay is unavailable");
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 自行將 LINE Pay 的流程進行開啟。
     *
     * @param url 由 LINE 提供的 url 位置。
     */
    public void redirectWithUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The context is the application context, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 解析 LINE Pay 回到 app 時帶回的 uri，並向伺服器確認付款結果。
     */
    public void parseToLinePayResult(Context context, Uri uri, TPDLinePayResultListener resultListener) {
        if (resultListener == null) {
            Log.e("TPDLinePay", "TPDLinePayResultListener must be given.");
            return;
        }
        // Stored before validation so the ConfirmLinePay outcome in onTaskSuccess or onTaskFailed
        // can reach it.
        this.resultListener = resultListener;

        if (uri == null || uri.toString().isEmpty()) {
            resultListener.onParseFail(88010, "Invalid data for parsing LINE Pay Result.");
            return;
        }

        SDKLog.d("TPDLinePay", "Now parsing incoming intent:" + uri.toString());
        // A substring match against the launch URI saved by the constructor, so any URI that
        // merely contains it also passes.
        if (!uri.toString().contains(TPDSetup.getInstance(context).getMerchantAppLaunchUri())) {
            resultListener.onParseFail(88010, "Invalid data for parsing LINE Pay Result.");
            return;
        }
        // getQueryParameter throws on non-hierarchical URIs; that case is reported as the same
        // 88010 parse failure.
        try {
            if (uri.getQueryParameter("action") == null) {
                resultListener.onParseFail(88010, "Invalid data for parsing LINE Pay Result.");
                return;
            }

            if (uri.getQueryParameter("url_id") == null) {
                resultListener.onParseFail(88010, "Invalid data for parsing LINE Pay Result.");
                return;
            }
        } catch (Exception e) {
            resultListener.onParseFail(88010, "Invalid data for parsing LINE Pay Result.");
            return;
        }

        // Both action and url_id were verified non-null above before they are read again here.
        TPDAPIHelper.confirmLinePay(
                context,
                TPDSetup.getInstance(context).getAppID(),
                TPDSetup.getInstance(context).getAppKey(),
                uri.getQueryParameter("action"),
                uri.getQueryParameter("url_id"),
                this);
    }

    @Override
    public void onTaskSuccess(JSONObject resultJson, TPDAPIHelper.TPDAPI tpdApi) {
        switch (tpdApi) {
            case GetLinePayPrime:
                try {
                    // cs_key is saved before prime is read, so a response lacking prime still
                    // leaves the new key stored while reporting -4.
                    String csKey = resultJson.getString("cs_key");
                    TPDSetup.getInstance(context).saveCsKey(csKey);
                    String prime = resultJson.getString("prime");
                    if (this.primeSuccessCallback != null) {
                        primeSuccessCallback.onSuccess(prime);
                    }
                } catch (JSONException e) {
                    if (this.failureCallback != null) {
                        this.failureCallback.onFailure(
                                -4,
                                "Unknown Error");
                    }
                }
                break;
            case ConfirmLinePay:
                try {
                    // All four fields are required, and status is parsed as an integer, so a
                    // non-numeric status such as "ok" throws NumberFormatException and is reported
                    // as -4 by the catch below.
                    String status = resultJson.getString("status");
                    String recTradeId = resultJson.getString("rec_trade_id");
                    String bankTransactionId = resultJson.getString("bank_transaction_id");
                    String orderNumber = resultJson.getString("order_number");

                    if (resultListener != null) {
                        resultListener.onParseSuccess(TPDLinePayResult.generateTPDLinePayResult(
                                Integer.parseInt(status),
                                recTradeId,
                                bankTransactionId,
                                orderNumber));
                    }
                } catch (Exception e) {
                    if (resultListener != null) {
                        resultListener.onParseFail(-4, "Unknown Error");
                    }
                }
                break;
            default:
                SDKLog.e("TPDLinePay", "Wrong tpdApi:" + tpdApi);
                break;
        }
    }

    @Override
    public void onTaskFailed(int status, String message, TPDAPIHelper.TPDAPI tpdApi) {
        switch (tpdApi) {
            // Each API's failure goes to the same receiver as its success, with the server's
            // status and message unchanged.
            case GetLinePayPrime:
                if (this.failureCallback != null) {
                    this.failureCallback.onFailure(status, message);
                }
                break;
            case ConfirmLinePay:
                if (this.resultListener != null) {
                    resultListener.onParseFail(status, message);
                }
                break;
            default:
                SDKLog.e("TPDLinePay", "Wrong tpdApi:" + tpdApi);
                break;
        }
    }
}
