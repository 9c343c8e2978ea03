/*
 * Converts a wallet payment token into the prime request body: the token string is parsed, its
 * signature, protocol version, ephemeral public key, encrypted message and tag are gathered into a
 * new five-key object under "pay_token_data", and the device-information body with app identity,
 * platform type and SDK version is posted by a new HttpPostTask. Two token layouts are accepted,
 * nested and flat.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

public class GetGooglePayPrimeTask {
    private static int connectTimeout = 4000;
    private static int readTimeout = 30000;

    public static void start(Context context, String urlString, int partnerKey, String partnerKeyString, String appName,
                             String payToken, TPDTaskListener tpdTaskListener, TPDAPIHelper.TPDAPI tpdapi) throws JSONException {
        JSONObject bodyJO = TpdConnectionHelper.buildDeviceInfo();
        bodyJO.put("app_id", partnerKey);
        bodyJO.put("app_key", partnerKeyString);
        bodyJO.put("app_name", appName);
        // Throws JSONException when the token is not a JSON object, before any request is built.
        JSONObject parser = new JSONObject(payToken);

        String signature = "";
        String protocolVersion = "";
        String temp_ephemeral_public_key = "";
        String encrypted_message = "";
        String tag = "";
        // Nested layout: "signedMessage" is itself a JSON string, so it is parsed a second time to
        // reach the three encrypted fields; signature and protocolVersion come from the outer
        // object and must exist, or getString throws.
        if (parser.has("signedMessage")) {
            signature = parser.getString("signature");
            protocolVersion = parser.getString("protocolVersion");
            JSONObject childParser = new JSONObject(parser.getString("signedMessage"));
            temp_ephemeral_public_key = childParser.getString("ephemeralPublicKey");
            encrypted_message = childParser.getString("encryptedMessage");
            tag = childParser.getString("tag");

        } else {
            // Flat layout: the three fields sit at the top level, and signature and
            // protocolVersion keep their empty-string starting values.
            temp_ephemeral_public_key = parser.getString("ephemeralPublicKey");
            encrypted_message = parser.getString("encryptedMessage");
            tag = parser.getString("tag");

        }

        // The outgoing object has all five keys in both cases, so the request body has one shape
        // whichever layout arrived.
        JSONObject parser1 = new JSONObject();
        parser1.put("signature", signature);
        parser1.put("protocolVersion", protocolVersion);
        parser1.put("ephemeralPublicKey", temp_ephemeral_public_key);
        parser1.put("encryptedMessage", encrypted_message);
        parser1.put("tag", tag);
        bodyJO.put("pay_token_data", parser1);
        bodyJO.put("platform_type", 1);
        bodyJO.put("tappay_sdk_version", "3.4.5");

        HashMap<String, String> headers = new HashMap<>();
        headers.put("origin", partnerKeyString);
        headers.put("x-api-key", partnerKeyString);

        ArrayList<Integer> successStatus = new ArrayList<Integer>();
        successStatus.add(0);

        HttpPostTaskDto httpPostTaskDto = new HttpPostTaskDto.Builder()
                .tag("GetGooglePayPrimeTask")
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
