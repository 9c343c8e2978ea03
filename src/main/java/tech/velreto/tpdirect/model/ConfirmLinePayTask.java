/*
 * Posts a confirmation request whose body is the device information plus an "action" string and a
 * "url_id"; the body, both key headers, timeouts, accepted status codes and listener are packed
 * into an HttpPostTaskDto and run by a new HttpPostTask.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

public class ConfirmLinePayTask {
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String urlString, int partnerKey, String partnerKeyString, String action, String urlId, TPDTaskListener tpdTaskListener,
                             TPDAPIHelper.TPDAPI tpdapi) throws JSONException {
        JSONObject bodyJO = TpdConnectionHelper.buildDeviceInfo();
        bodyJO.put("action", action);
        bodyJO.put("url_id", urlId);
        ArrayList<Integer> successStatus = new ArrayList<Integer>();
        successStatus.add(0);
        // 924 is handed over in the success list alongside 0, so either status code is passed to
        // the task as a success for this request.
        successStatus.add(924);

        HashMap<String, String> headers = new HashMap<>();
        // The string key is sent twice, as origin and as x-api-key.
        headers.put("origin", partnerKeyString);
        headers.put("x-api-key", partnerKeyString);

        // The context is held through a WeakReference, so this request does not keep it from being
        // garbage-collected; both timeouts are the class-wide 4000 and 30000.
        HttpPostTaskDto httpPostTaskDto = new HttpPostTaskDto.Builder()
                .tag("ConfirmLinePayTask")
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
