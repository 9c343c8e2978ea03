/*
 * Turns a wallet payment token into the prime request: fields from the token's nested "3DS" object
 * and its card brand and last-four values are copied to the token's top level, the enlarged token
 * goes into the body as "pay_token_data" next to app identity, the merchant id, platform type and
 * SDK version, and a new HttpPostTask posts it.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

public class GetSamsungPayPrimeTask {
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String urlString, int partnerKey, String partnerKeyString, String appName,
                             String payToken, String samsungMerchantId, TPDTaskListener tpdTaskListener, TPDAPIHelper.TPDAPI tpdapi) throws JSONException {
        JSONObject bodyJO = TpdConnectionHelper.buildDeviceInfo();
        bodyJO.put("app_id", partnerKey);
        bodyJO.put("app_key", partnerKeyString);
        bodyJO.put("app_name", appName);
        bodyJO.put("samsung_merchant_id", samsungMerchantId);

        JSONObject parser = new JSONObject(payToken);
        // A token that is not JSON, lacks "3DS", or lacks any of the keys read here makes this
        // method throw JSONException before a request is built.
        String data = parser.getJSONObject("3DS").getString("data");
        String type = parser.getJSONObject("3DS").getString("type");
        String version = parser.getJSONObject("3DS").getString("version");
        String payment_card_brand = parser.getString("payment_card_brand");
        String payment_last4_fpan = parser.getString("payment_last4_fpan");
        // The copies are added to the same parsed object, which keeps its original keys, so "3DS",
        // "payment_card_brand" and "payment_last4_fpan" are sent as well; put replaces any
        // existing top-level key of the same name.
        parser.put("data", data);
        parser.put("type", type);
        parser.put("version", version);
        parser.put("card_brand", payment_card_brand);
        parser.put("card_last_four", payment_last4_fpan);
        bodyJO.put("pay_token_data", parser);
        bodyJO.put("platform_type", 1);
        bodyJO.put("tappay_sdk_version", "3.4.5");

        HashMap<String, String> headers = new HashMap<>();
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
