/*
 * Sends a prime request whose body adds app identity, platform type, the canOpenLineApp flag, the
 * merchant launch URI and SDK version to device information; a new HttpPostTask posts it with the
 * key headers, timeouts and listener.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

public class GetLinePayPrimeTask {
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String urlString, int partnerKey, String partnerKeyString, String appName, boolean canOpenLineApp,
            String merchantAppLaunchUri, TPDTaskListener tpdTaskListener, TPDAPIHelper.TPDAPI tpdapi) throws JSONException {
        JSONObject bodyJO = TpdConnectionHelper.buildDeviceInfo();
        bodyJO.put("app_id", partnerKey);
        bodyJO.put("app_key", partnerKeyString);
        bodyJO.put("app_name", appName);
        bodyJO.put("platform_type", "3");
        // The flag goes in as a JSON boolean, so the body shows true or false, not a string.
        bodyJO.put("can_open_line_app", canOpenLineApp);
        // A null launch URI drops the key from the body, since put with null removes it.
        bodyJO.put("merchant_app_launch_uri", merchantAppLaunchUri);
        bodyJO.put("tappay_sdk_version", "3.4.5");

        HashMap<String, String> headers = new HashMap<>();
        headers.put("origin", partnerKeyString);
        headers.put("x-api-key", partnerKeyString);

        ArrayList<Integer> successStatus = new ArrayList<Integer>();
        successStatus.add(0);

        // The weakly held context and the class-wide timeouts of 4000 and 30000 are passed to the
        // task unchanged.
        HttpPostTaskDto httpPostTaskDto = new HttpPostTaskDto.Builder()
                .tag("GetLinePayPrimeTask")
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
