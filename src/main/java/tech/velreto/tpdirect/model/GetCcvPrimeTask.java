/*
 * Requests a prime for a card security code: the device-information JSON is extended with the app
 * identity, device id, platform type, SDK version and the code itself, then posted by a new
 * HttpPostTask configured with the key headers, timeouts and the listener.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

public class GetCcvPrimeTask {
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String urlString, int partnerKey, String partnerKeyString, String appName, String deviceId,
                             StringBuffer ccv, TPDTaskListener tpdTaskListener, TPDAPIHelper.TPDAPI tpdapi) throws JSONException {
        JSONObject bodyJO = TpdConnectionHelper.buildDeviceInfo();
        // The numeric key goes in as app_id and the string key as app_key; the string key also
        // fills both headers below.
        bodyJO.put("app_id", partnerKey);
        bodyJO.put("app_key", partnerKeyString);
        bodyJO.put("app_name", appName);
        bodyJO.put("device_id", deviceId);
        bodyJO.put("platform_type", 2);
        bodyJO.put("tappay_sdk_version", "3.4.5");
        // The StringBuffer is put as an object rather than converted to a String first.
        bodyJO.put("ccv", ccv);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("origin", partnerKeyString);
        headers.put("x-api-key", partnerKeyString);

        ArrayList<Integer> successStatus = new ArrayList<Integer>();
        // Only status 0 is handed over as a success code.
        successStatus.add(0);

        // A weakly held context leaves it free to be garbage-collected during the request.
        HttpPostTaskDto httpPostTaskDto = new HttpPostTaskDto.Builder()
                .tag("GetCcvPrimeTask")
                .weakContext(new WeakReference<Context>(context))
                .tpdApi(tpdapi)
                .url(urlString)
                .headers(headers)
                .requestJO(bodyJO)
                .successStatus(successStatus)
                .connectTimeout(connectTimeout)
                .readTimeout(readTimeout)
                .tpdTaskListener(tpdTaskListener)
                .build();

        new HttpPostTask(httpPostTaskDto).startTask();
    }
}
