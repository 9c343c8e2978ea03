package tech.velreto.tpdirect.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import json.JsonParser;

import tech.velreto.tpdirect.api.TPDAPIHelper;

/**
 * Requests a JKO Pay prime. Both merchant return links are forwarded as given, alongside app
 * identity.
 */
public class GetJkoPayPrimeTask {
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String urlString, int partnerKey, String partnerKeyString, String appName,
                             String merchantUniversalLinks, String merchantAppLaunchUri, TPDTaskListener tpdTaskListener,
                             TPDAPIHelper.TPDAPI tpdapi) {
        JsonParser bodyJO = TpdConnectionHelper.buildDeviceInfo();
        bodyJO.put(partnerKey, "app_id");
        bodyJO.put(partnerKeyString, "app_key");
        bodyJO.put(appName, "app_name");
        // platform_type is sent as the string "3", matching the Easy Wallet and LINE Pay tasks.
        bodyJO.put("3", "platform_type");
        bodyJO.put(merchantUniversalLinks, "merchant_universal_links");
        bodyJO.put(merchantAppLaunchUri, "merchant_app_launch_uri");
        bodyJO.put("3.4.5", "tappay_sdk_version");

        HashMap<String, String> headers = new HashMap<>();
        // Both the origin and x-api-key headers carry partnerKeyString.
        headers.put("origin", partnerKeyString);
        headers.put("x-api-key", partnerKeyString);

        ArrayList<Integer> successStatus = new ArrayList<Integer>();
        // Only status 0 counts as success.
        successStatus.add(0);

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
