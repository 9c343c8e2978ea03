package tech.velreto.tpdirect.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import json.JsonParser;

import tech.velreto.tpdirect.api.TPDAPIHelper;

/**
 * Requests a Samsung Pay prime from the payment token and the Samsung merchant id.
 */
public class GetSamsungPayPrimeTask {
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String urlString, int partnerKey, String partnerKeyString, String appName,
                             String payToken, String samsungMerchantId, TPDTaskListener tpdTaskListener, TPDAPIHelper.TPDAPI tpdapi) {
        JsonParser bodyJO = TpdConnectionHelper.buildDeviceInfo();
        bodyJO.put(partnerKey, "app_id");
        bodyJO.put(partnerKeyString, "app_key");
        bodyJO.put(appName, "app_name");
        bodyJO.put(samsungMerchantId, "samsung_merchant_id");

        JsonParser parser = new JsonParser(payToken);
        // The "3DS" object must be present, since it is dereferenced three times without a check.
        String data = parser.getJsonObject("3DS").getString("data");
        String type = parser.getJsonObject("3DS").getString("type");
        String version = parser.getJsonObject("3DS").getString("version");
        String payment_card_brand = parser.getString("payment_card_brand");
        String payment_last4_fpan = parser.getString("payment_last4_fpan");
        // The fields are copied back onto the same parsed token under new top-level names. The
        // original token keys are not removed, so pay_token_data carries both.
        parser.put(data, "data");
        parser.put(type, "type");
        parser.put(version, "version");
        parser.put(payment_card_brand, "card_brand");
        parser.put(payment_last4_fpan, "card_last_four");
        bodyJO.put(parser, "pay_token_data");
        // platform_type is the number 1 here, the same as in the Google Pay task.
        bodyJO.put(1, "platform_type");
        bodyJO.put("3.4.5", "tappay_sdk_version");

        HashMap<String, String> headers = new HashMap<>();
        // Both the origin and x-api-key headers carry partnerKeyString.
        headers.put("origin", partnerKeyString);
        headers.put("x-api-key", partnerKeyString);

        ArrayList<Integer> successStatus = new ArrayList<Integer>();
        successStatus.add(0);

        HttpPostTaskDto httpPostTaskDto = new HttpPostTaskDto.Builder()
                .tag("GetSamsungPayPrimeTask")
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
