/*
 * Posts a confirmation request carrying a URL id: the device-information JSON gains a "url_id"
 * field, then goes with headers, timeouts, the success status list and the listener into an
 * HttpPostTaskDto that a new HttpPostTask starts. start returns nothing, so the caller hears of
 * the result through the listener it passes in.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

public class ConfirmEasyWalletTask {
    /**
     * Shared by every call and passed unchanged to the builder: 4000 for connecting, 30000 for
     * reading.
     */
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String urlString, int partnerKey, String partnerKeyString, String urlId, TPDTaskListener tpdTaskListener, TPDAPIHelper.TPDAPI tpdapi) throws JSONException {
        JSONObject bodyJO = TpdConnectionHelper.buildDeviceInfo();
        bodyJO.put("url_id", urlId);
        ArrayList<Integer> successStatus = new ArrayList<Integer>();
        successStatus.add(0);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("origin", partnerKeyString);
        headers.put("x-api-key", partnerKeyString);

        // The WeakReference lets the context be garbage-collected while the request is still
        // pending.
        HttpPostTaskDto httpPostTaskDto = new HttpPostTaskDto.Builder()
                .tag("ConfirmEasyWalletTask")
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
