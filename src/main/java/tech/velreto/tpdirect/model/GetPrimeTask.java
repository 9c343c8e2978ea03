/*
 * Builds the card prime request from raw card data: the month is padded to two digits and joined
 * with "20" and the year into the due date, and the result travels with app and device details in
 * a device-information JSON body. A new HttpPostTask posts it with the key headers, timeouts,
 * success code 0 and isCanLog set to false.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

public class GetPrimeTask {
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String urlString, int partnerKey, String partnerKeyString, String appName, String deviceId,
                             StringBuffer creditCardNumStringBuffer, StringBuffer expirationYearBuffer, StringBuffer expirationMonthBuffer, StringBuffer ccv,
                             String orderNumber, TPDTaskListener tpdTaskListener,
                             TPDAPIHelper.TPDAPI tpdapi) throws JSONException {

        String month = expirationMonthBuffer.toString();

        // A one-digit month such as "3" becomes "03", so with year "27" the due date reads
        // "202703"; a month of two or more characters is kept as is.
        if (month.length() == 1) {
            month = String.format("0%s", month);
        }

        // due date is sent as "20" + two-digit year + two-digit month
        StringBuffer expirationDateBuffer = new StringBuffer()
                .append("20")
                .append(expirationYearBuffer)
                .append(month);

        JSONObject bodyJO = TpdConnectionHelper.buildDeviceInfo();
        // Keys here are written without underscores (appid, appkey, appname), unlike app_id in the
        // other prime requests.
        bodyJO.put("appid", partnerKey);
        bodyJO.put("appkey", partnerKeyString);
        bodyJO.put("appname", appName);
        bodyJO.put("identifier", orderNumber);
        bodyJO.put("devicetype", 2);
        bodyJO.put("sdkversion", 27L);
        bodyJO.put("osversion", "Android " + Build.VERSION.RELEASE);
        bodyJO.put("devicemodel", Build.MODEL);
        bodyJO.put("geoloc", "UNKNOWN");
        bodyJO.put("cardnumber", creditCardNumStringBuffer);
        bodyJO.put("cardduedate", expirationDateBuffer);
        // The code is sent only when the buffer is non-null and non-empty; otherwise the "cardccv"
        // key is left out.
        if (ccv != null && ccv.length() > 0) {
            bodyJO.put("cardccv", ccv);
        }
        bodyJO.put("tappay_sdk_version", "3.4.5");
        bodyJO.put("device_id", deviceId);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("origin", partnerKeyString);
        headers.put("x-api-key", partnerKeyString);

        ArrayList<Integer> successStatus = new ArrayList<Integer>();
        successStatus.add(0);

        // This is the only builder in these tasks that sets isCanLog(false); the rest leave that
        // setting untouched.
        HttpPostTaskDto httpPostTaskDto = new HttpPostTaskDto.Builder()
                .tag("GetPrimeTask")
                .weakContext(new WeakReference<Context>(context))
                .tpdApi(tpdapi)
                .url(urlString)
                .headers(headers)
                .requestJO(bodyJO)
                .successStatus(successStatus)
                .connectTimeout(connectTimeout)
                .readTimeout(readTimeout)
                .tpdTaskListener(tpdTaskListener)
                .isCanLog(false)
                .build();

        new HttpPostTask(httpPostTaskDto).startTask();
    }
}
