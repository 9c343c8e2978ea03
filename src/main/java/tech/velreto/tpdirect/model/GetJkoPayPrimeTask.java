/*
 * Builds the prime request body from device information plus app id, key and name, platform type,
 * merchant universal links, merchant app launch URI and SDK version, then hands it with the key
 * headers, timeouts, success code 0 and the listener to a new HttpPostTask.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

public class GetJkoPayPrimeTask {
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String urlString, int partnerKey, String partnerKeyString, String appName,
                             String merchantUniversalLinks, String merchantAppLaunchUri, TPDTaskListener tpdTaskListener,
                             TPDAPIHelper.TPDAPI tpdapi) throws JSONException {
        JSONObject bodyJO = TpdConnectionHelper.buildDeviceInfo();
        bodyJO.put("app_id", partnerKey);
        bodyJO.put("app_key", partnerKeyString);
        bodyJO.put("app_name", appName);
        // Platform type is sent as the string "3", so the JSON carries a quoted value.
        bodyJO.put("platform_type", "3");
        // A null argument here removes the key through put, leaving the field out of the body
        // rather than sending null.
        bodyJO.put("merchant_universal_links", merchantUniversalLinks);
        bodyJO.put("merchant_app_launch_uri", merchantAppLaunchUri);
        bodyJO.put("tappay_sdk_version", "3.4.5");

        HashMap<String, String> headers = new HashMap<>();
        headers.put("origin", partnerKeyString);
        headers.put("x-api-key", partnerKeyString);

        ArrayList<Integer> successStatus = new ArrayList<Integer>();
        successStatus.add(0);

        // The context sits behind a WeakReference, so it can be garbage-collected while the
        // request runs.
        HttpPostTaskDto httpPostTaskDto = new HttpPostTaskDto.Builder()
                .tag("GetJkoPayPrimeTask")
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
